package app.ad.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ad.config.AdIdConfig;
import app.ad.listener.AdLoadCallback;
import app.ad.listener.BannerAdLoadAction;
import app.ad.listener.BannerFailForwarder;
import app.ad.listener.InterstitialFailForwarder;
import app.ad.listener.InterstitialLoadAction;
import app.ad.listener.NativeAdLoadListener;
import app.ad.listener.NativeFailForwarder;
import app.ad.type.AdBase;
import app.ad.type.BannerAd;
import app.ad.type.InterstitialAd;
import app.ad.type.NativeAd;
import app.ad.type.RewardedAd;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;

import unnamed.AdEventForwarder;

/**
 * Loads a slot's ad ids as a waterfall through the ads SDK: the ids are tried in list order, a
 * failing or timed-out id moves on to the next, and the first ad that loads goes to the listener.
 */
public abstract class BaseAdCache {
    // Slot name -> the id config being loaded for it; guarded by the map's own monitor.
    public final HashMap<String, AdIdConfig> loadingAds = new HashMap<>();
    // The same map under the name RemoveAdContinuation uses.
    public final HashMap<String, AdIdConfig> cache = loadingAds;
    public AdSlot currentSlot;

    public final void setCurrentSlot(AdSlot adSlot) {
        this.currentSlot = adSlot;
    }

    public abstract boolean hasCachedAd(AdSlot adSlot);

    /**
     * Starts the waterfall at index 0; idList is tried in the order given, so it must already be
     * sorted.
     */
    public final void loadAd(Context context, AdSlot adSlot, List<AdIdConfig> idList, AdListener listener) {
        loadFrom(context, adSlot, idList, 0, listener);
    }

    /**
     * Skips disabled ids, then starts one Attempt for the first enabled id. An empty list, or one
     * with only disabled ids, fails the listener once.
     */
    private void loadFrom(Context context, AdSlot adSlot, List<AdIdConfig> idList, int index, AdListener listener) {
        // Disabled ids stay in the config; they are skipped here.
        while (index < idList.size() && !idList.get(index).enabled) {
            index++;
        }
        if (index >= idList.size()) {
            AdListener.onAdFailedDefault(listener, "no fill", 0, 2, null);
            return;
        }
        Attempt attempt = new Attempt(context, adSlot, idList, index, listener);
        // Registered before the request starts, so the timeout and the continuation both see this
        // cfg as the slot's current load.
        synchronized (loadingAds) {
            loadingAds.put(adSlot.posName, attempt.cfg);
        }
        // A timeout of zero or less posts no timer, so only the SDK's answer ends the attempt.
        if (attempt.cfg.reqTimeoutTms > 0) {
            attempt.handler.postDelayed(attempt, attempt.cfg.reqTimeoutTms);
        }
        // The timer is posted before the request, so a result delivered synchronously inside
        // request still cancels it.
        request(context, adSlot, attempt.cfg, attempt);
    }

    // Starts the SDK load for one id; each path ends in RemoveAdContinuation with the ad or null.
    private void request(Context context, AdSlot adSlot, AdIdConfig cfg, AdCallback callback) {
        // Only the prefix decides the kind, case-insensitively: "Banner_x" loads as a banner.
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String type = cfg.adType.toLowerCase(Locale.ROOT);
        if (type.startsWith("ban")) {
            RemoveAdContinuation done = new RemoveAdContinuation(0, this, adSlot, callback, cfg);
            BannerAd ad = new BannerAd(adSlot, cfg);
            f.i.b.c.a.i adView = new f.i.b.c.a.i(context);
            ad.onLoaded = new BannerAdLoadAction(ad, cfg, adView, done);
            ad.setOnFailedToLoad(new BannerFailForwarder(done));
            adView.setAdUnitId(cfg.adId);
            // The listener is attached before loadAd, so no load callback can be missed.
            adView.setAdListener(ad.adListener);
            adView.loadAd();
        } else if (type.startsWith("int")) {
            RemoveAdContinuation done = new RemoveAdContinuation(1, this, adSlot, callback, cfg);
            InterstitialAd ad = new InterstitialAd(adSlot, cfg);
            ad.onLoaded = new InterstitialLoadAction(ad, cfg, done);
            ad.setOnFailedToLoad(new InterstitialFailForwarder(done));
            f.i.b.c.a.a0.a.load(context, cfg.adId, ad.loadListener);
        } else if (type.startsWith("nat")) {
            RemoveAdContinuation done = new RemoveAdContinuation(2, this, adSlot, callback, cfg);
            NativeAd ad = new NativeAd(adSlot, cfg);
            ad.setOnFailedToLoad(new NativeFailForwarder(done));
            f.i.b.c.a.c0.b.load(context, cfg.adId, new NativeAdLoadListener(ad, cfg, done), ad.getAdListener());
        } else if (type.startsWith("rew")) {
            RemoveAdContinuation done = new RemoveAdContinuation(3, this, adSlot, callback, cfg);
            RewardedAd ad = new RewardedAd(adSlot, cfg);
            f.i.b.c.a.u.a.load(context, cfg.adId, new AdLoadCallback(ad, cfg, done));
        } else {
            // An ad type this app cannot show counts as a failed id.
            new RemoveAdContinuation(0, this, adSlot, callback, cfg).invoke(null);
        }
    }

    // One id's attempt: takes the first of result and timeout, then moves on or delivers the ad.
    private final class Attempt implements AdCallback, Runnable {
        final Context context;
        final AdSlot adSlot;
        final List<AdIdConfig> idList;
        final int index;
        final AdListener listener;
        final AdIdConfig cfg;
        /**
         * Uses the main looper, so the timeout always runs on the UI thread, whichever thread
         * started the load.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Set by whichever comes first, result or timeout. It has no lock, and the timeout side
         * always runs on the main looper.
         */
        boolean done;

        Attempt(Context context, AdSlot adSlot, List<AdIdConfig> idList, int index, AdListener listener) {
            this.context = context;
            this.adSlot = adSlot;
            this.idList = idList;
            this.index = index;
            this.listener = listener;
            // In range and enabled: loadFrom checked both before building the Attempt.
            this.cfg = idList.get(index);
        }

        // Request timeout: frees the slot and goes on as if the id had failed.
        @Override
        public void run() {
            synchronized (loadingAds) {
                // Removes only its own entry; a later load for the same slot may already have
                // replaced it.
                if (loadingAds.get(adSlot.posName) == cfg) {
                    loadingAds.remove(adSlot.posName);
                }
            }
            // From here the next id is tried, exactly as after a failed result.
            onResult(null, true, cfg.adId);
        }

        @Override
        public void onResult(AdBase ad, boolean timeout, String adId) {
            if (done) {
                // A late answer after the timeout: the waterfall has moved on already.
                return;
            }
            done = true;
            // Cancels a pending timeout; this has no effect when the timer already fired.
            handler.removeCallbacks(this);
            if (ad == null) {
                // The listener hears nothing until an ad loads or the list runs out.
                loadFrom(context, adSlot, idList, index + 1, listener);
                return;
            }
            // Set before onAdLoaded, so the listener already sees loaded as true inside that
            // callback.
            listener.loaded = true;
            // The event numbers match AdEventForwarder: 0 click, 1 close, 2 impression.
            ad.setOnAdClick(new AdEventForwarder(0, listener));
            ad.setOnAdClosed(new AdEventForwarder(1, listener));
            ad.setOnAdImpression(new AdEventForwarder(2, listener));
            listener.onAdLoaded(ad);
        }
    }
}
