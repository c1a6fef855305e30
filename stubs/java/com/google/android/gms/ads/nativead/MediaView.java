// Stand-in for Google Mobile Ads' MediaView (not served): a FrameLayout that records the ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private f.i.b.c.g.a.ut mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored here; the SDK would display it.
     */
    public void setMediaContent(f.i.b.c.g.a.ut mediaContent) {
        this.mediaContent = mediaContent;
    }
}
