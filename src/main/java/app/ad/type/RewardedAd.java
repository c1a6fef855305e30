/*
 * Rewarded ad whose loaded object arrives through the public loadedAd field, which AdLoadCallback
 * fills on load. One listener built in the constructor maps a and b to onClosed and c to
 * onImpression, reading each slot when the event fires and skipping null slots. show returns false
 * if nothing has loaded; otherwise it attaches the listener with a, calls b with the activity and
 * returns true.
 */
package app.ad.type;

import android.app.Activity;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;
import f.i.b.c.a.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p.x.c.k;

public final class RewardedAd extends FullScreenAd {

    public f.i.b.c.a.u.a loadedAd;
    public final l_2 listener;

    public RewardedAd(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
        this.listener = new l_2() {
            @Override
            public void a() {
                Function0<Unit> onClosed = RewardedAd.this.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }

            @Override
            public void b(f.i.b.c.a.a error) {
                Function0<Unit> onClosed = RewardedAd.this.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }

            @Override
            public void c() {
                Function0<Unit> onImpression = RewardedAd.this.onImpression;
                if (onImpression != null) {
                    onImpression.invoke();
                }
            }
        };
    }

    @Override
    public boolean show(Activity act) {
        k.e(act, "activity");
        if (loadedAd == null) {
            return false;
        }
        f.i.b.c.a.u.a adLoaded = loadedAd;
        if (adLoaded != null) {
            // The listener is attached first so it is in place for any event raised during b.
            adLoaded.a(listener);
        }
        f.i.b.c.a.u.a adLoad2 = loadedAd;
        if (adLoad2 != null) {
            adLoad2.b(act);
        }
        return true;
    }
}
