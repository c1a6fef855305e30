// Stand-in for Google Mobile Ads' NativeAdView (not served): a FrameLayout that records the ad and its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private f.i.b.c.a.c0.b nativeAd;
    private View callToActionView;
    private View bodyView;
    private View iconView;
    private View headlineView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored: no clicks or impressions are tracked, unlike the SDK.
     */
    public void setNativeAd(f.i.b.c.a.c0.b nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }
}
