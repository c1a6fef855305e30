/*
 * A one-argument callback that removes a slot's entry from a BaseAdCache and then reports an ad to
 * an AdCallback. The classId chosen at construction picks a switch case. Cases 0 through 3 all do
 * the same work: remove the slot's key from the owner's cache map while holding that map's lock,
 * then call onResult with the ad, false and the config's adId. The captured values are stored as
 * Object and cast on each call, so a wrong type fails with ClassCastException only when invoke
 * runs.
 */
package app.ad.cache;

import java.util.HashMap;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;
import app.ad.type.AdBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveAdContinuation extends Lambda implements Function1 {
    /**
     * Only the values 0 to 3 have a case; any other value reaches the default branch.
     */
    public final int classId;
    /**
     * This must be a BaseAdCache, because its cache map is both the lock and the map that is
     * changed.
     */
    public final Object owner;
    public final Object $slot;
    public final Object $callback;
    public final Object $adIdConfig;

    // Drops the slot's cache entry, then hands the ad to the callback.
    @Override
    public final Object invoke(Object p1) {
        Unit result;
        switch(this.classId) {
            case 0: {
                AdBase it = (AdBase)p1;
                HashMap lockedCache = ((BaseAdCache) this.owner).cache;
                // The lock is the same map object that the removal changes, so this step excludes
                // other code that synchronizes on it.
                synchronized(lockedCache) {
                    BaseAdCache cacheOwner = (BaseAdCache) this.owner;
                    // If the key is absent, remove does nothing, and the callback below is still
                    // called.
                    cacheOwner.cache.remove(((AdSlot) this.$slot).key);
                    result = Unit.INSTANCE;
                }

                ((AdCallback) this.$callback).onResult(it, false, ((AdIdConfig) this.$adIdConfig).adId);
                // The callback has already run outside the lock, so it never holds the map's
                // monitor.
                return result;
            }
            case 1: {
                AdBase it = (AdBase)p1;
                HashMap lockedCache = ((BaseAdCache) this.owner).cache;
                synchronized(lockedCache) {
                    BaseAdCache cacheOwner = (BaseAdCache) this.owner;
                    cacheOwner.cache.remove(((AdSlot) this.$slot).key);
                    result = Unit.INSTANCE;
                }

                ((AdCallback) this.$callback).onResult(it, false, ((AdIdConfig) this.$adIdConfig).adId);
                return result;
            }
            case 2: {
                AdBase it = (AdBase)p1;
                HashMap lockedCache = ((BaseAdCache) this.owner).cache;
                synchronized(lockedCache) {
                    BaseAdCache cacheOwner = (BaseAdCache) this.owner;
                    cacheOwner.cache.remove(((AdSlot) this.$slot).key);
                    result = Unit.INSTANCE;
                }

                ((AdCallback) this.$callback).onResult(it, false, ((AdIdConfig) this.$adIdConfig).adId);
                return result;
            }
            case 3: {
                AdBase it = (AdBase)p1;
                HashMap lockedCache = ((BaseAdCache) this.owner).cache;
                synchronized(lockedCache) {
                    BaseAdCache cacheOwner = (BaseAdCache) this.owner;
                    cacheOwner.cache.remove(((AdSlot) this.$slot).key);
                    result = Unit.INSTANCE;
                }

                ((AdCallback) this.$callback).onResult(it, false, ((AdIdConfig) this.$adIdConfig).adId);
                return result;
            }
            default:
                // throw null raises a NullPointerException for any classId outside 0 to 3.
                throw null;
        }
    }

    public RemoveAdContinuation(int classId, Object owner, Object slot, Object callback, Object adIdConfig) {
        // The arity of 1 matches Function1, so invoke receives the ad as its single argument.
        super(1);
        this.classId = classId;
        this.owner = owner;
        this.$slot = slot;
        this.$callback = callback;
        this.$adIdConfig = adIdConfig;
    }
}
