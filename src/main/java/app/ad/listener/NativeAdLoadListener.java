/*
 * Receives a loaded native object through a and hands it to the NativeAd. The object goes to
 * setNativeAd and the entry's adControl goes to setAdInfo. The cache duration is then raised to
 * expiredTms, and the NativeAd is passed to onLoaded.
 */
package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.config.NativeAdControl;
import app.ad.type.NativeAd;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import p.x.c.k;

public final class NativeAdLoadListener implements f.i.b.c.a.c0.b.c {

    public final AdIdConfig adConfig;
    public final NativeAd nativeAd;
    public final Function1 onLoaded;

    public NativeAdLoadListener(NativeAd nativeAd, AdIdConfig adConfig,
                                Function1 onLoaded) {
        this.nativeAd = nativeAd;
        this.adConfig = adConfig;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void a(f.i.b.c.a.c0.b ad) {
        NativeAd nativeAd = this.nativeAd;
        k.d(ad, "it");
        NativeAdControl adControl = this.adConfig.adControl;
        Objects.requireNonNull(nativeAd);
        k.e(ad, "nativeAd");
        nativeAd.setNativeAd(ad);
        nativeAd.setAdInfo(adControl);
        // Both setters run before onLoaded, so the receiver gets a NativeAd that already holds the
        // object and its control.
        this.nativeAd.extendCacheDuration(this.adConfig.expiredTms);
        this.onLoaded.invoke(this.nativeAd);
    }
}
