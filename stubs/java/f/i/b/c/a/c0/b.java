// Stand-in for Google Mobile Ads' NativeAd and its loader (not served): a load fills with a blank native ad, or fails for an empty ad unit id.
package f.i.b.c.a.c0;

import android.content.Context;

public abstract class b {
    // OnNativeAdLoadedListener.
    public interface c {
        void a(b ad);
    }

    public static void load(Context context, String adUnitId, final c onLoaded, final f.i.b.c.a.c adListener) {
        f.i.b.c.a.m_2.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                onLoaded.a(new f.i.b.c.g.a.o80());
            }
        }, error -> {
            if (adListener != null) {
                adListener.c(error);
            }
        });
    }
}
