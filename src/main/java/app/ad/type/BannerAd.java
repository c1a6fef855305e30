/*
 * Banner ad that routes events from its listener object into AdBase's callback slots and places
 * its view into a container on show. The listener is an anonymous subclass of c built once in the
 * constructor. Each override reads its slot when the event fires, so callbacks set later still
 * run, and a null slot is skipped. The view arrives through the public adView field, and show does
 * nothing until it is set.
 */
package app.ad.type;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;
import f.i.b.c.a.i;
import f.i.b.c.a.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import p.x.c.k;

public final class BannerAd extends ContainerAd {

    public final f.i.b.c.a.c adListener;
    public i adView;

    public BannerAd(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
        this.adListener = new f.i.b.c.a.c() {
            @Override
            public void c(m_2 error) {
                Function1<? super String, Unit> onFailedToLoad = BannerAd.this.onFailedToLoad;
                if (onFailedToLoad != null) {
                    // The message is error.b, or the text onAdFailedToLoad when the error or its b
                    // is null.
                    String msg = error != null ? error.b : null;
                    if (msg == null) {
                        msg = "onAdFailedToLoad";
                    }
                    k.d(msg, "p0?.message ?: \"onAdFailedToLoad\"");
                    onFailedToLoad.invoke(msg);
                }
            }

            @Override
            public void e() {
                Function1<? super AdBase, Unit> onLoaded = BannerAd.this.onLoaded;
                if (onLoaded != null) {
                    // onLoaded receives null here rather than this banner.
                    onLoaded.invoke(null);
                }
            }

            @Override
            public void b() {
                Function0<Unit> onClosed = BannerAd.this.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }

            @Override
            public void g() {
                Function0<Unit> onAdClick = BannerAd.this.onAdClick;
                if (onAdClick != null) {
                    onAdClick.invoke();
                }
            }

            @Override
            public void d() {
                Function0<Unit> onImpression = BannerAd.this.onImpression;
                if (onImpression != null) {
                    onImpression.invoke();
                }
            }
        };
    }

    @Override
    public void show(ViewGroup viewGroup) {
        k.e(viewGroup, "adContainer");
        // Does nothing when adView is null.
        i adLoaded = adView;
        if (adLoaded != null) {
            ViewParent parent = adLoaded.getParent();
            // A parent that is not a ViewGroup is treated as having no parent.
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup2 = (ViewGroup) parent;
            if (viewGroup2 != null) {
                // This clears every child of the old parent, not only the banner, so the view can
                // be added again; Android rejects adding a view that still has a parent.
                viewGroup2.removeAllViews();
            }
            viewGroup.addView(adLoaded);
        }
    }
}
