/*
 * Keeps a per-slot cache of loaded ads and serves load requests from it, starting a fresh load
 * when nothing usable is cached. Ads sit in the static cachedAds map keyed by each slot's posName:
 * cacheAd inserts, hasCachedAd prunes expired entries and loadAd removes the head entry, all under
 * the manager instance's monitor. When the cache has nothing, loadAd takes or builds an AdConfig,
 * sorts its ID list and launches LoadAdSuspend on the main dispatcher. fetchAdConfig turns stored
 * or bundled JSON into that AdConfig and shares the parsed JSON through AdConfigStore. preloadAds
 * chains these steps to fill slots ahead of use.
 */
package app.ad.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.garvavio.free.App;

import app.country.CountryFlags;
import app.ad.config.AdConfig;
import app.ad.config.AdIdConfig;
import app.ad.config.NativeAdControl;
import app.ad.type.AdBase;
import app.ads.model.AdConfigStore;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;
import app.api.net.ResponseDecoder;
import app.api.store.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import p.x.c.k;

import unnamed.AdEventForwarder;

/**
 * Only INSTANCE is created here; preloadAds always passes it to loadAd, and the synchronized
 * instance methods lock on it.
 */
public final class AdCacheManager extends BaseAdCache {
    /**
     * Keyed by AdSlot.posName, with each list's head as the next ad handed out; in this file every
     * read and change of a list happens inside a block synchronized on the manager.
     */
    public static final ArrayMap<String, ArrayList<AdBase>> cachedAds = new ArrayMap<>();
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    // Bits 8, 16 and 32 of mask replace onlyUseCache, adConfig and ignoreLoading with their defaults.
    public static void loadAd(AdCacheManager adCacheManager, Context context, AdSlot adSlot, AdListener adListener, boolean onlyUseCache, AdConfig adConfig, boolean ignoreLoading, int mask) {
        // With preloadAds' mask 40 (8 + 32), onlyUseCache and ignoreLoading fall back to false
        // while the passed adConfig is kept.
        boolean useCacheOnly;
        int loadingFlag;
        if ((mask & 8) != 0) {
            useCacheOnly = false;
        } else {
            useCacheOnly = onlyUseCache;
        }
        AdBase adBase = null;
        // Bit 16 discards any passed config, so a fetch happens further down.
        AdConfig config = (mask & 16) != 0 ? null : adConfig;
        boolean skipLoadingCheck = (mask & 32) != 0 ? false : ignoreLoading;
        Objects.requireNonNull(adCacheManager);
        k.e(context, "context");
        k.e(adSlot, "adPosition");
        k.e(adListener, "adListener");
        String loadMessage = "load " + adSlot;
        AdBase candidate = null;
        // Taking from the cache locks the same monitor as hasCachedAd and cacheAd, so one head
        // entry cannot go to two callers or be pruned mid-removal.
        synchronized (adCacheManager) {
            k.e(adSlot, "adPosition");
            ArrayList<AdBase> l = cachedAds.get(adSlot.posName);
            if (l != null) {
                k.d(l, "cacheAds[adPosition.getPosName()] ?: return null");
                // Pops from the head until an unexpired ad turns up, and expired ones are dropped
                // for good: with [expired A, live B, C] the call gets B and leaves [C]; an
                // all-expired list ends empty with adBase null.
                while (true) {
                    if (l.isEmpty()) {
                        break;
                    }
                    candidate = l.remove(0);
                    if (candidate.isExpired()) {
                    } else {
                        adBase = candidate;
                        break;
                    }
                }
                AdBase takenAd = adBase;
                if (takenAd != null) {
                    String takeOutMessage = adSlot + " TakeOut: " + takenAd + " Remain: " + cachedAds;
                }
            }
        }
        // A reused ad has its click, close and impression callbacks rebound to this caller's
        // listener before onAdLoaded, so its events reach this caller.
        if (adBase != null) {
            adBase.setOnAdClick(new AdEventForwarder(0, adListener));
            adBase.setOnAdClosed(new AdEventForwarder(1, adListener));
            adBase.setOnAdImpression(new AdEventForwarder(2, adListener));
            adListener.onAdLoaded(adBase);
        } else if (useCacheOnly) {
            adListener.onAdFailed("onlyUseCache but no cache!", -1);
        } else {
            // Unless the check is skipped, a slot whose posName already has an entry in loadingAds
            // returns here with no listener callback at all.
            if (!skipLoadingCheck) {
                k.e(adSlot, "adPosition");
                synchronized (adCacheManager.loadingAds) {
                    if (INSTANCE.loadingAds.get(adSlot.posName) != null) {
                        loadingFlag = 1;
                    } else {
                        loadingFlag = 0;
                    }
                }
                if (loadingFlag != 0) {
                    return;
                }
            }
            // A null config, whether passed or masked out, is built through fetchAdConfig, which
            // can itself return null when no usable JSON or slot entry exists.
            if (config == null) {
                config = adCacheManager.fetchAdConfig(adSlot);
            }
            if (config == null) {
                String nullMessage = "adConfig is null " + adSlot;
                adListener.onAdFailed("adConfig is null", -1);
            } else if (config.idList.isEmpty()) {
                String emptyMessage = "idsList is empty " + adSlot;
                adListener.onAdFailed("idsList is empty", -1);
            } else {
                List<AdIdConfig> idList = config.idList;
                // Single-entry lists are left alone; longer ones are reordered in place with
                // DescendingComparator, so the coroutine sees config.idList in that order.
                if (idList.size() > 1) {
                    CollectionsKt.sortWith(idList, new DescendingComparator<>());
                }
                // The load runs as a GlobalScope coroutine on the main dispatcher, so this method
                // returns before any result; LoadAdSuspend gets the listener, context, slot and
                // sorted config.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadAdSuspend(adListener, context, adSlot, config, null));
            }
        }
    }

    /**
     * Reports whether the slot holds at least one unexpired ad, pruning expired ones as a side
     * effect; a missing or empty list gives false.
     */
    @Override
    public synchronized boolean hasCachedAd(AdSlot adSlot) {
        k.e(adSlot, "adPosition");
        ArrayList<AdBase> l = cachedAds.get(adSlot.posName);
        if (l != null) {
            k.d(l, "cacheAds[adPosition.getPosName()] ?: return false");
            if (l.isEmpty()) {
                return false;
            }
            // Walks backward so removing an index leaves the indices still to visit unchanged:
            // with [live, expired, expired] it removes index 2, then 1, and returns true.
            for (int size = l.size() - 1; size >= 0; size--) {
                Object item = l.get(size);
                k.d(item, "l[i]");
                if (((AdBase) item).isExpired()) {
                    l.remove(size);
                }
            }
            if (!l.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts by comparing only with the current head: equal or higher priority goes in front,
     * lower goes to the end. With [p7, p3], adding p5 gives [p7, p3, p5] and adding p7 gives [p7,
     * p7, p3], so only the head is sure to hold the highest priority.
     */
    public synchronized void cacheAd(AdBase adBase, AdSlot adSlot) {
        k.e(adBase, "ad");
        k.e(adSlot, "adPosition");
        ArrayList<AdBase> arrayList = cachedAds.get(adSlot.posName);
        // A slot seen for the first time gets a new list stored in cachedAds.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            cachedAds.put(adSlot.posName, arrayList);
        }
        if (arrayList.isEmpty()) {
            arrayList.add(adBase);
        } else if (arrayList.get(0).adConfig.priority <= adBase.adConfig.priority) {
            arrayList.add(0, adBase);
        } else {
            arrayList.add(adBase);
        }
    }

    /**
     * A non-null slot is preloaded alone; null preloads CONNECT_AD and then RESULT_AD. A slot is
     * loaded only when it has no unexpired cached ad and fetchAdConfig returns a config, with the
     * application instance as context.
     */
    public final void preloadAds(AdSlot adSlot) {
        if (adSlot != null) {
            k.e(adSlot, "adPosition");
            AdCacheManager adCacheManager = INSTANCE;
            if (!adCacheManager.hasCachedAd(adSlot)) {
                App app = App.getInstance();
                AdConfig fetchedConfig = adCacheManager.fetchAdConfig(adSlot);
                if (fetchedConfig != null) {
                    String preloadMessage = adSlot + " preLoadAd";
                    // Mask 40 forces onlyUseCache and ignoreLoading to false, so the load goes
                    // ahead unless loadingAds already holds the slot; SlotAdListener receives the
                    // outcome.
                    loadAd(adCacheManager, app, adSlot, new SlotAdListener(adSlot), false, fetchedConfig, false, 40);
                    return;
                }
                return;
            }
            return;
        }
        // Null slot path: the two default slots are checked separately, so one being cached does
        // not stop the other from loading.
        AdSlot connectAd = AdSlot.CONNECT_AD;
        k.e(connectAd, "adPosition");
        AdCacheManager adCacheManager2 = INSTANCE;
        if (!adCacheManager2.hasCachedAd(connectAd)) {
            App app2 = App.getInstance();
            AdConfig fetchedConfig2 = adCacheManager2.fetchAdConfig(connectAd);
            if (fetchedConfig2 != null) {
                String preloadMessage2 = connectAd + " preLoadAd";
                loadAd(adCacheManager2, app2, connectAd, new SlotAdListener(connectAd), false, fetchedConfig2, false, 40);
            }
        }
        AdSlot resultAd = AdSlot.RESULT_AD;
        k.e(resultAd, "adPosition");
        AdCacheManager adCacheManager3 = INSTANCE;
        if (!adCacheManager3.hasCachedAd(resultAd)) {
            App app3 = App.getInstance();
            AdConfig fetchedConfig3 = adCacheManager3.fetchAdConfig(resultAd);
            if (fetchedConfig3 != null) {
                String preloadMessage3 = resultAd + " preLoadAd";
                loadAd(adCacheManager3, app3, resultAd, new SlotAdListener(resultAd), false, fetchedConfig3, false, 40);
            }
        }
    }

    /**
     * Builds a slot's AdConfig from JSON, trying the stored string first and a bundled encoded
     * default second, and saves the resulting JSON object in AdConfigStore.configJson. Returns
     * null when no JSON parses, when it lacks a content object, or when the slot or its ad_sources
     * array is missing.
     */
    public final AdConfig fetchAdConfig(AdSlot adSlot) {
        k.e(adSlot, "adPosition");
        AdConfigStore store = AdConfigStore.INSTANCE;
        Boolean isDebug = Boolean.FALSE;
        Object lock = AdConfigStore.LOCK;
        JSONObject configJson;
        // Starts from the JSON AdConfigStore already holds, read under its LOCK; that value stays
        // if the stored string fails to parse.
        synchronized (lock) {
            configJson = AdConfigStore.configJson;
        }
        AppSettings settingsInstance = AppSettings.INSTANCE;
        AppSettings adSettings = AppSettings.getInstance();
        // Reads the stored config string, with an empty string as the default when nothing is
        // saved.
        String adConfigs = adSettings.storage.b(adSettings.configsAdKey, "");
        k.d(adConfigs, "mmkv.decodeString(adConfigs, \"\")");
        // Nothing stored: the bundled string is decoded and parsed, and a parse failure leaves
        // configJson null.
        if (TextUtils.isEmpty(adConfigs)) {
            HashMap<String, Integer> countryFlags = CountryFlags.flagsByCode;
            k.d(isDebug, "Const.isDebug");
            String defaultConfig = ResponseDecoder.decode("!Gu=AqQSZaNJ8rS*HV9O}gVb8V9F}gVmHqA;Ax/V,2u=AqQSZaNJMrNmMr<JHab<@jzJZab<}jDKiK2l,2u=AqQyZrfO@gfOAyu=!Gu=Aq2=ALs{jrQSZLfb8KA;AUFeAq2=Aq2=ALs{jcz*HjQy@j/KiK-ZqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2KMLsXZL65AKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*ix8N/R/5/ypN/qAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2N,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQKMgfX@jAK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1r/R{rzx=OzR{OAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxAFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALQSZLfb8KAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lD5zR/5/xAczR=K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOeAq2=Aq2=jDu=Aq2=JEGeAq2=AqQXMj|mHL6J8L6lHgNOAyu=!Gu=Aq2=Aq2KMg|J8r9V8Lzb85A;AsFeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2N,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQXMj|mHLpK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1V/yMrzRDr/l2WAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxAFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALfSHabr@EAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lMlzx=V/y8W/l{K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOFqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2KZLsO}j@bAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zl2c/x{lzl8W/qAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JDu=Aq2=Aq-HqK2=Aq-9,2u=Aq2=ALs{jrz*ZLfbMcDKiK-CqK2=Aq2=AqQS@s9lZc65Mr6lAyu=gGu=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxhFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALbXHa658c|mHabSZqAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lp5/y8G/R8WzRAK,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOFqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/KGeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2K}gfO@jQlHabO}gsFAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zlAr/ypGiRDc/5AFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2l,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQmZ~|b8~zO}j|mMgGK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1rzlhVzlhOzRMfAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9qK2=Aq2=AsOeAq2=AUOFqK2=Aq2KZa9S@abX@5A;AUFeAq2=Aq2=ALs{jcz*HjQy@j/KiK-ZqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2K}gfO@jQlHabO}gsFAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zxAfzlDNix=ciEAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK25,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQmZ~|b8~zO}j|mMgGK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1O/l/rzy2W/xhlAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxhFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALbXHa658c|mHabSZqAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lAr/R{c/yAc/l8K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOeAq2=Aq2=jDu=Aq2=JDu=AUOeJD..");
            try {
                configJson = new JSONObject(defaultConfig);
            } catch (Exception e) {
                configJson = null;
            }
        } else {
            try {
                // A stored string is parsed and its default object's g object taken; a missing key
                // gives null, which sends control to the bundled fallback below.
                JSONObject defaultJson = new JSONObject(adConfigs).optJSONObject("default");
                configJson = defaultJson != null ? defaultJson.optJSONObject("g") : null;
            } catch (Exception e) {
                // A broken stored config keeps the previously held one.
            }
        }
        // Covers a null from the stored path and a failed bundled parse alike; if the bundled
        // string fails here too, configJson stays null and the method returns null.
        if (configJson == null) {
            // Falls back to the bundled default config.
            configJson = null;
            try {
                HashMap<String, Integer> countryFlags = CountryFlags.flagsByCode;
                k.d(isDebug, "Const.isDebug");
                String defaultConfig = ResponseDecoder.decode("!Gu=AqQSZaNJ8rS*HV9O}gVb8V9F}gVmHqA;Ax/V,2u=AqQSZaNJMrNmMr<JHab<@jzJZab<}jDKiK2l,2u=AqQyZrfO@gfOAyu=!Gu=Aq2=ALs{jrQSZLfb8KA;AUFeAq2=Aq2=ALs{jcz*HjQy@j/KiK-ZqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2KMLsXZL65AKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*ix8N/R/5/ypN/qAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2N,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQKMgfX@jAK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1r/R{rzx=OzR{OAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxAFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALQSZLfb8KAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lD5zR/5/xAczR=K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOeAq2=Aq2=jDu=Aq2=JEGeAq2=AqQXMj|mHL6J8L6lHgNOAyu=!Gu=Aq2=Aq2KMg|J8r9V8Lzb85A;AsFeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2N,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQXMj|mHLpK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1V/yMrzRDr/l2WAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxAFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALfSHabr@EAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lMlzx=V/y8W/l{K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOFqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2KZLsO}j@bAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zl2c/x{lzl8W/qAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JDu=Aq2=Aq-HqK2=Aq-9,2u=Aq2=ALs{jrz*ZLfbMcDKiK-CqK2=Aq2=AqQS@s9lZc65Mr6lAyu=gGu=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxhFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALbXHa658c|mHabSZqAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lp5/y8G/R8WzRAK,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOFqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/KGeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2K}gfO@jQlHabO}gsFAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zlAr/ypGiRDc/5AFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK2l,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQmZ~|b8~zO}j|mMgGK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1rzlhVzlhOzRMfAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9qK2=Aq2=AsOeAq2=AUOFqK2=Aq2KZa9S@abX@5A;AUFeAq2=Aq2=ALs{jcz*HjQy@j/KiK-ZqK2=Aq2=Aq2=!Gu=Aq2=Aq2=Aq2=ALbljr6XMgQF@EA;AU|5HgpFqK2=Aq2=Aq2=Aq2K8r9V8LzbjrfSZgpKiK2KMg|<ZrAK,2u=Aq2=Aq2=Aq2=A~-5}g95}j|fAyu=/5GeAq2=Aq2=Aq2=AqQS@s9LZcQ<MjDKiK2K}gfO@jQlHabO}gsFAKGeAq2=Aq2=Aq2=AqQS@s9m@qA;AqQyMEVS8U2<8U6K,Rhl/x=cix/G/yDl/xpfzxp*zxAfzlDNix=ciEAFqK2=Aq2=Aq2=Aq2KMrsy}a6JHab<@EA;Ax/G/x2FqK2=Aq2=Aq2=Aq2KMg|5@jsJHab<@g9VHqA;AxhGqK2=Aq2=Aq2=JEGeAq2=Aq2=Aq-CqK2=Aq2=Aq2=Aq2K}jzJ@gfSMLNbAyu=HUQV@EGeAq2=Aq2=Aq2=AqQlZc65Mr6JZLs<@EA;AqQS@aV*MKAFqK2=Aq2=Aq2=Aq2K8UQmZcQmHU{KiK25,2u=Aq2=Aq2=Aq2=ALs{jr@*8LVSHqA;AqQmZ~|b8~zO}j|mMgGK,2u=Aq2=Aq2=Aq2=ALs{jrb{Ayu=ALzS,gsG8qVGHgA</R/Gix8W/l25zx/GzR{OzE1O/l/rzy2W/xhlAKGeAq2=Aq2=Aq2=AqQyMgzu@69O}gVbAyu=/l2G/qGeAq2=Aq2=Aq2=AqQS@UQb869O}gVbZc6OAyu=/R2eAq2=Aq2=Aq-9,2u=Aq2=Aq2=AUFeAq2=Aq2=Aq2=AqQm8V9bZLsKZapKiK-O8~6b,2u=Aq2=Aq2=Aq2=A~z*HjQy@69XMgVbAyu=ALs{Zg9KAKGeAq2=Aq2=Aq2=AqQG8Lb*8LbO!EA;AxhFqK2=Aq2=Aq2=Aq2KMg|J@L95ZgsOAyu=ALbXHa658c|mHabSZqAFqK2=Aq2=Aq2=Aq2KMg|J}gDKiK2KMrh<Mj-G,j-VMKON/l2Wzl=l/xAO/l2ViRDV,lAr/R{c/yAc/l8K,2u=Aq2=Aq2=Aq2=ALzSMrSbjc|mZgpKiK2l/x2G,2u=Aq2=Aq2=Aq2=ALs{8L6Njc|mZg6*HjDKiK2N/2u=Aq2=Aq2=AUOeAq2=Aq2=jDu=Aq2=JDu=AUOeJD..");
                configJson = new JSONObject(defaultConfig);
            } catch (Exception e2) {
            }
        }
        // The result, null included, is written back so other readers of AdConfigStore see the
        // same JSON.
        synchronized (lock) {
            AdConfigStore.configJson = configJson;
        }
        if (configJson != null) {
            // Overall limits default to -1 when absent and go into AdConfig unchanged.
            int allShowLimit = configJson.optInt("all_show_times_limit", -1);
            int allClickLimit = configJson.optInt("all_click_times_limit", -1);
            JSONObject content = configJson.optJSONObject("content");
            // Without a content object the shared JSON is cleared, so the next call parses the
            // stored or bundled string again instead of reusing this one.
            if (content == null) {
                AdConfigStore storeRef = AdConfigStore.INSTANCE;
                synchronized (AdConfigStore.LOCK) {
                    AdConfigStore.configJson = null;
                }
                return null;
            }
            JSONObject slotJson = content.optJSONObject(adSlot.posName);
            if (slotJson != null) {
                // Per-slot limits follow the same -1 default.
                int showLimit = slotJson.optInt("show_times_limit", -1);
                int clickLimit = slotJson.optInt("click_times_limit", -1);
                JSONArray sources = slotJson.optJSONArray("ad_sources");
                if (sources != null) {
                    ArrayList<AdIdConfig> sourceConfigs = new ArrayList<>();
                    int length = sources.length();
                    int index = 0;
                    // Each source is parsed on its own; a JSONException skips only that entry and
                    // the loop goes on.
                    while (index < length) {
                        try {
                            // If the entry at this index is not an object, the cast throws
                            // ClassCastException, which the JSONException
                            // handler does not catch.
                            JSONObject source = (JSONObject) sources.get(index);
                            boolean isEnable = source.optBoolean("is_enable");
                            String sourceName = source.optString("source_name");
                            int priority = source.optInt("priority");
                            String adFormat = source.optString("ad_format");
                            String adId = source.optString("ad_id");
                            // Times arrive in seconds and are kept in milliseconds: cache_time
                            // 3600 becomes 3600000, and a missing adreq_timeout becomes 10 * 1000
                            // = 10000.
                            long cacheTime = source.optLong("cache_time") * 1000L;
                            long requestTimeout = source.optLong("adreq_timeout", 10L) * 1000L;
                            JSONObject nativeJson = source.optJSONObject("native_control");
                            // native_control is optional; when present, a missing close_size
                            // becomes 32, missing flags become false and a missing style becomes
                            // NaN.
                            NativeAdControl nativeAdControl = nativeJson == null ? null : new NativeAdControl((float) nativeJson.optDouble("style"), nativeJson.optInt("close_ad_time"), nativeJson.optInt("close_size", 32), nativeJson.optBoolean("auto_skip"), nativeJson.optBoolean("icon"), nativeJson.optBoolean("title"), nativeJson.optBoolean("desc"), nativeJson.optBoolean("img"), nativeJson.optBoolean("cta"));
                            k.d(sourceName, "adSource");
                            k.d(adFormat, "adType");
                            k.d(adId, "adId");
                            // The last three constructor arguments are the same fixed values for
                            // every source.
                            sourceConfigs.add(new AdIdConfig(isEnable, sourceName, priority, adFormat, adId, cacheTime, requestTimeout, nativeAdControl, 0L, null, 768));
                        } catch (JSONException e3) {
                            e3.getMessage();
                        }
                        index++;
                    }
                    // PriorityComparator puts higher priority first, so priorities [1, 5, 3]
                    // become [5, 3, 1].
                    if (sourceConfigs.size() > 1) {
                        CollectionsKt.sortWith(sourceConfigs, new PriorityComparator<>());
                    }
                    int position = 0;
                    // Labels follow sorted position: with [5, 3, 1] the entries get first_id,
                    // second_id and third_id; entries from the eighth on get no label from this
                    // loop.
                    for (AdIdConfig adIdConfig : sourceConfigs) {
                        switch (position) {
                            case 0:
                                adIdConfig.setWaterfallIndex("first_id");
                                break;
                            case 1:
                                adIdConfig.setWaterfallIndex("second_id");
                                break;
                            case 2:
                                adIdConfig.setWaterfallIndex("third_id");
                                break;
                            case 3:
                                adIdConfig.setWaterfallIndex("fourth_id");
                                break;
                            case 4:
                                adIdConfig.setWaterfallIndex("fifth_id");
                                break;
                            case 5:
                                adIdConfig.setWaterfallIndex("six_id");
                                break;
                            case 6:
                                adIdConfig.setWaterfallIndex("seven_id");
                                break;
                            default:
                                break;
                        }
                        position++;
                    }
                    // Sources with is_enable false stay in the list, carrying that flag.
                    AdConfig adConfig = new AdConfig(adSlot, allShowLimit, allClickLimit, showLimit, clickLimit, sourceConfigs);
                    return adConfig;
                }
            }
        }
        return null;
    }
}
