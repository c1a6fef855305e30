/*
 * Base class for the ad types: it keeps the entry config, a timestamp, a cache lifetime and five
 * optional listener slots that subclasses call when events arrive. Setters return this so they can
 * be chained. Expiry compares elapsed wall-clock time with cacheDurationMs, which
 * extendCacheDuration can only raise.
 */
package app.ad.type;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import p.x.c.k;

public class AdBase {

    public final AdIdConfig adConfig;
    public long loadedAtMs, cacheDurationMs;

    public Function0<Unit> onAdClick, onClosed, onImpression;
    public Function1<? super AdBase, Unit> onLoaded;
    public Function1<? super String, Unit> onFailedToLoad;

    public AdBase(AdSlot unused, AdIdConfig config) {
        k.e(unused, "adPosition");
        k.e(config, "config");
        adConfig = config;
        // Taken at construction, so expiry is measured from when the object was built.
        loadedAtMs = System.currentTimeMillis();
        // The default lifetime is 1,600,000 ms, about 26.7 minutes.
        cacheDurationMs = 1600000;
    }

    public final AdBase setOnAdClick(Function0<Unit> adClickListener) {
        k.e(adClickListener, "adClick");
        this.onAdClick = adClickListener;
        return this;
    }

    public final AdBase setOnAdClosed(Function0<Unit> closed) {
        k.e(closed, "adClosed");
        this.onClosed = closed;
        return this;
    }

    public final AdBase setOnFailedToLoad(Function1<? super String, Unit> failListener) {
        k.e(failListener, "failedToLoad");
        this.onFailedToLoad = failListener;
        return this;
    }

    public final AdBase setOnAdImpression(Function0<Unit> impressionListener) {
        k.e(impressionListener, "adImpression");
        this.onImpression = impressionListener;
        return this;
    }

    public boolean isExpired() {
        // The test is strict: with the default lifetime, an ad built at time t is still fresh at
        // t+1,600,000 and expired at t+1,600,001.
        return System.currentTimeMillis() - loadedAtMs > cacheDurationMs;
    }

    public void extendCacheDuration(long durationMs) {
        // Only raises the lifetime: 1,000,000 leaves the default of 1,600,000 in place, while
        // 3,600,000 replaces it, and a zero or negative value leaves a positive lifetime
        // unchanged.
        if (durationMs > cacheDurationMs) {
            cacheDurationMs = durationMs;
        }
    }
}
