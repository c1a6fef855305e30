// Stand-in for Google Mobile Ads' LoadAdError (not served); also answers the stand-in SDK's loads.
package f.i.b.c.a;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

public class m_2 extends a {
    public m_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    // Answers a load on the next main-looper turn: a non-empty ad unit id fills, an empty one gets no fill.
    public static void answer(final String adUnitId, final Runnable fill, final Consumer<m_2> noFill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    noFill.accept(new m_2(3, "No fill.", "com.google.android.gms.ads"));
                } else {
                    fill.run();
                }
            }
        });
    }
}
