/*
 * Banner ad view, built by ConnectPresenter.createAdView with the presenter's context.
 */
package app.ads.main;

import android.content.Context;

import app.vpn.ads.AdViewBase;

import p.x.c.k;

public final class AdBannerView extends AdViewBase {
    public AdBannerView(Context context) {
        super(context);
        k.e(context, "context");
    }
}
