package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.type.InterstitialAd;

import p.p_2;
import p.x.c.l_2;

/**
 * Runs after an interstitial loads. The cache is extended before onLoaded so the receiver sees the
 * final duration.
 */
public final class InterstitialLoadAction extends l_2 implements p.x.b.l_2 {

    public final AdIdConfig adConfig;
    public final InterstitialAd interstitialAd;
    public final p.x.b.l_2 onLoaded;

    public InterstitialLoadAction(InterstitialAd interstitialAd, AdIdConfig adConfig,
                                  p.x.b.l_2 onLoaded) {
        super(1);
        this.interstitialAd = interstitialAd;
        this.adConfig = adConfig;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object j(Object loaded) {
        interstitialAd.extendCacheDuration(adConfig.expiredTms);
        onLoaded.j(interstitialAd);
        return p_2.a;
    }
}
