// Stand-in for Google Mobile Ads' AdView (banner; not served): a load fills with a blank banner, or fails for an empty ad unit id.
package f.i.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private String adUnitId;
    private c adListener;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        m_2.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.e();
                }
            }
        }, error -> {
            if (adListener != null) {
                adListener.c(error);
            }
        });
    }
}
