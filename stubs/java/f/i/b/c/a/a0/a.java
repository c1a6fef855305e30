// Stand-in for Google Mobile Ads' InterstitialAd (not served): a blank ad; showing it reports shown, then dismissed.
package f.i.b.c.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {
    private f.i.b.c.a.l_2 callback;

    public static void load(Context context, String adUnitId, final b loadCallback) {
        f.i.b.c.a.m_2.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a());
            }
        }, loadCallback::a);
    }

    public void b(f.i.b.c.a.l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        final f.i.b.c.a.l_2 shown = callback;
        if (shown != null) {
            shown.c();
            // Dismisses on the next looper turn unprompted, unlike the SDK.
            new Handler(Looper.getMainLooper()).post(shown::a);
        }
    }
}
