/*
 * A one-argument function that completes a banner load. It ignores its argument, raises the
 * banner's cache duration to the entry's expiredTms, stores the given view as adView, then passes
 * the banner to onLoaded and returns Unit.
 */
package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.type.BannerAd;
import f.i.b.c.a.i;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p.x.c.k;

public final class BannerAdLoadAction extends Lambda implements Function1 {

    public final AdIdConfig adConfig;
    public final BannerAd bannerAd;
    public final i adView;
    public final Function1 onLoaded;

    public BannerAdLoadAction(BannerAd bannerAd, AdIdConfig adConfig, i adView,
                              Function1 onLoaded) {
        super(1);
        this.bannerAd = bannerAd;
        this.adConfig = adConfig;
        this.adView = adView;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object loaded) {
        bannerAd.extendCacheDuration(adConfig.expiredTms);
        Objects.requireNonNull(bannerAd);
        k.e(adView, "ad");
        // adView must be set before onLoaded runs, because BannerAd.show adds the view only when
        // adView is non-null.
        bannerAd.adView = adView;
        onLoaded.invoke(bannerAd);
        return Unit.INSTANCE;
    }
}
