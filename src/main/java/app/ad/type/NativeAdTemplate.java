/*
 * Abstract contract for native ads. On top of AdBase, a subclass must supply its display control
 * and implement view and click registration, rendering into a FrameLayout, and binding of media,
 * title, icon, call-to-action and description into given views. No behaviour is implemented here;
 * the constructor only forwards to AdBase.
 */
package app.ad.type;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.config.AdIdConfig;
import app.ad.config.NativeAdControl;
import app.ads.model.AdSlot;

import java.util.List;

import p.x.c.k;

public abstract class NativeAdTemplate extends AdBase {

    public NativeAdTemplate(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
    }

    public abstract NativeAdControl getControl();

    public abstract void registerView(View v);

    public abstract void registerClickViews(View clickListener, List<? extends View> viewList);

    public abstract void renderInto(Context context, View view, FrameLayout frameLayout);

    public abstract void bindMediaView(View view, View view2);

    public abstract void bindTitle(View view, TextView textView);

    public abstract void bindIcon(View view, ImageView imageView);

    public abstract void bindCallToAction(View v, View button);

    public abstract void bindDescription(View view, TextView textView);
}
