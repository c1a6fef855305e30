/*
 * A preload listener bound to one ad slot. A loaded ad is handed to AdCacheManager.cacheAd under
 * that slot. A failure caches nothing.
 */
package app.ad.cache;

import org.jetbrains.annotations.NotNull;

import p.x.c.k;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;
import app.ad.type.AdBase;

public final class SlotAdListener extends AdListener {

    @Override
    public void onAdFailed(@NotNull String error, int code) {
        k.e(error, "error");

        String message = this.$adSlot + " preLoadAd Error:" + error;
    }

    @Override
    public void onAdLoaded(@NotNull AdBase ad) {
        k.e(ad, "ad");
        // The ad is stored under the slot captured at construction, not under a slot taken from
        // the ad.
        AdCacheManager.INSTANCE.cacheAd((AdBase)ad, this.$adSlot);
        String message = this.$adSlot + " " + ad + " preLoadAd success";
    }

    public SlotAdListener(AdSlot $adSlot) {
        this.$adSlot = $adSlot;
    }

    public final AdSlot $adSlot;
}
