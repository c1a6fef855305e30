package app.ad.type;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;

import p.p_2;
import p.x.b.l_2;
import p.x.c.k;

/**
 * Shared state for every ad type: the config, the load time, the cache lifetime and optional event
 * callbacks.
 */
public class AdBase {

    public final AdIdConfig adConfig;
    public long loadedAtMs, cacheDurationMs;

    public p.x.b.a<p_2> onAdClick, onClosed, onImpression;
    public l_2<? super AdBase, p_2> onLoaded;
    public l_2<? super String, p_2> onFailedToLoad;

    public AdBase(AdSlot unused, AdIdConfig config) {
        k.e(unused, "adPosition");
        k.e(config, "config");
        adConfig = config;
        // The load time is taken at construction, not when the load completes, so the expiry check
        // counts from here.
        loadedAtMs = System.currentTimeMillis();
        // Default lifetime is 1,600,000 ms, about 26.7 minutes. A config can only lengthen it.
        cacheDurationMs = 1600000;
    }

    public final AdBase setOnAdClick(p.x.b.a<p_2> adClickListener) {
        k.e(adClickListener, "adClick");
        this.onAdClick = adClickListener;
        return this;
    }

    public final AdBase setOnAdClosed(p.x.b.a<p_2> closed) {
        k.e(closed, "adClosed");
        this.onClosed = closed;
        return this;
    }

    public final AdBase setOnFailedToLoad(l_2<? super String, p_2> failListener) {
        k.e(failListener, "failedToLoad");
        this.onFailedToLoad = failListener;
        return this;
    }

    public final AdBase setOnAdImpression(p.x.b.a<p_2> impressionListener) {
        k.e(impressionListener, "adImpression");
        this.onImpression = impressionListener;
        return this;
    }

    public boolean isExpired() {
        // This is a strict comparison, so an ad exactly cacheDurationMs old still counts as not
        // expired.
        return System.currentTimeMillis() - loadedAtMs > cacheDurationMs;
    }

    public void extendCacheDuration(long durationMs) {
        // Only a longer duration is taken. For example, an expiredTms of 3,600,000 replaces the
        // default, while 60,000 leaves it unchanged.
        if (durationMs > cacheDurationMs) {
            cacheDurationMs = durationMs;
        }
    }
}
