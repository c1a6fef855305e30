/*
 * Interstitial ad built around two listener objects created in the constructor. loadListener
 * receives the load result and keeps the loaded object in loadedAd. fullScreenListener forwards
 * three events: a and b both call onClosed, and c calls onImpression. show attaches
 * fullScreenListener to the stored object before calling d with the activity. Each listener reads
 * its slot when the event fires, and null slots are skipped.
 */
package app.ad.type;

import android.app.Activity;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;
import f.i.b.c.a.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import p.x.c.k;

public final class InterstitialAd extends FullScreenAd {

    public final f.i.b.c.a.a0.b loadListener;
    public final f.i.b.c.a.l_2 fullScreenListener;

    public f.i.b.c.a.a0.a loadedAd;

    public InterstitialAd(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
        this.loadListener = new f.i.b.c.a.a0.b() {
            @Override
            public void a(m_2 error) {
                k.e(error, "p0");
                Function1<? super String, Unit> onFailedToLoad = InterstitialAd.this.onFailedToLoad;
                if (onFailedToLoad != null) {
                    // The failure text is String.valueOf(error), which is the error's toString.
                    onFailedToLoad.invoke(String.valueOf(error));
                }
            }

            @Override
            public void b(Object ad) {
                f.i.b.c.a.a0.a interstitial = (f.i.b.c.a.a0.a) ad;
                k.e(interstitial, "interstitial");
                InterstitialAd.this.loadedAd = interstitial;
                Function1<? super AdBase, Unit> onLoaded = InterstitialAd.this.onLoaded;
                if (onLoaded != null) {
                    // onLoaded receives null, not this interstitial; loadedAd is already set by
                    // this point.
                    onLoaded.invoke(null);
                }
            }
        };
        this.fullScreenListener = new f.i.b.c.a.l_2() {
            @Override
            public void a() {
                Function0<Unit> onClosed = InterstitialAd.this.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }

            @Override
            public void b(f.i.b.c.a.a error) {
                k.e(error, "p0");
                Function0<Unit> onClosed = InterstitialAd.this.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
            }

            @Override
            public void c() {
                Function0<Unit> onImpression = InterstitialAd.this.onImpression;
                if (onImpression != null) {
                    onImpression.invoke();
                }
            }
        };
    }

    @Override
    public boolean show(Activity act) {
        k.e(act, "activity");
        // Returns false before attaching anything when no object has loaded.
        if (loadedAd == null) {
            return false;
        }
        f.i.b.c.a.a0.a adLoaded = loadedAd;
        if (adLoaded != null) {
            // The listener is attached before d is called, so it is in place for any event that d
            // triggers.
            adLoaded.b(fullScreenListener);
        }
        f.i.b.c.a.a0.a adLoad2 = loadedAd;
        if (adLoad2 != null) {
            adLoad2.d(act);
        }
        return true;
    }
}
