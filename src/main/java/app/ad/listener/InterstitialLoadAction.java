/*
 * Completes an interstitial load. Ignoring its argument, it raises the interstitial's cache
 * duration to the entry's expiredTms, passes the interstitial to onLoaded and returns Unit. The
 * loaded object is not stored here; InterstitialAd's own load listener keeps it in loadedAd.
 */
package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.type.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterstitialLoadAction extends Lambda implements Function1 {

    public final AdIdConfig adConfig;
    public final InterstitialAd interstitialAd;
    public final Function1 onLoaded;

    public InterstitialLoadAction(InterstitialAd interstitialAd, AdIdConfig adConfig,
                                  Function1 onLoaded) {
        super(1);
        this.interstitialAd = interstitialAd;
        this.adConfig = adConfig;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object loaded) {
        interstitialAd.extendCacheDuration(adConfig.expiredTms);
        onLoaded.invoke(interstitialAd);
        return Unit.INSTANCE;
    }
}
