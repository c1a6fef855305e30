// Stand-in for Google Mobile Ads' AdView (banner; not served): a load fills with a blank banner, drawn as a plain 50dp solid bar, or fails for an empty ad unit id.
package f.i.b.c.a;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private String adUnitId;
    private c adListener;

    public i(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(50 * context.getResources().getDisplayMetrics().density)));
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
