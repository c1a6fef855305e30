package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.type.BannerAd;
import f.i.b.c.a.i;

import java.util.Objects;

import p.p_2;
import p.x.c.k;
import p.x.c.l_2;

/**
 * Runs after a banner loads. It extends the ad's cache time, attaches the view and then passes the
 * ad on.
 */
public final class BannerAdLoadAction extends l_2 implements p.x.b.l_2 {

    public final AdIdConfig adConfig;
    public final BannerAd bannerAd;
    public final i adView;
    public final p.x.b.l_2 onLoaded;

    public BannerAdLoadAction(BannerAd bannerAd, AdIdConfig adConfig, i adView,
                              p.x.b.l_2 onLoaded) {
        super(1);
        this.bannerAd = bannerAd;
        this.adConfig = adConfig;
        this.adView = adView;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object j(Object loaded) {
        // Extending only ever raises the duration. A smaller expiredTms leaves the default in
        // place.
        bannerAd.extendCacheDuration(adConfig.expiredTms);
        Objects.requireNonNull(bannerAd);
        k.e(adView, "ad");
        // The view is attached before onLoaded so that show() has something to add.
        bannerAd.adView = adView;
        onLoaded.j(bannerAd);
        return p_2.a;
    }
}
