// Stand-in for Google Mobile Ads' RewardedAd (not served): a blank ad; showing it reports shown, then dismissed.
package f.i.b.c.a.u;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {
    // RewardedAdLoadCallback: a(error) failed, b(ad) loaded.
    public abstract static class a_2 {
        public void a(f.i.b.c.a.m_2 error) {
        }

        public void b(Object ad) {
        }
    }

    private f.i.b.c.a.l_2 callback;

    public static void load(Context context, String adUnitId, final a_2 loadCallback) {
        f.i.b.c.a.m_2.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a());
            }
        }, loadCallback::a);
    }

    public void a(f.i.b.c.a.l_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        final f.i.b.c.a.l_2 shown = callback;
        if (shown != null) {
            shown.c();
            // Dismissed on the next looper turn with no reward given, unlike the SDK.
            new Handler(Looper.getMainLooper()).post(shown::a);
        }
    }
}
