package com.garvavio.free;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavio.free.revenue.base.AdFrameLayout;
import com.garvavio.free.ui.activity.ReportActivity;
import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import app.ad.cache.AdCacheManager;
import app.ad.config.AdConfig;
import app.ad.config.AdIdConfig;
import app.ad.type.AdBase;
import app.ad.type.BannerAd;
import app.ad.type.InterstitialAd;
import app.ad.type.NativeAd;
import app.ad.type.RewardedAd;
import app.ads.main.ConnectPresenter;
import app.ads.model.AdConfigStore;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;
import app.api.store.AppSettings;
import app.core.CoreApp;
import app.ping.StatusEvent;
import app.vpn.service.ConnectionState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the ad cache and waterfall. Each test starts from the stored ad config,
 * with no cached or in-flight ads.
 */
public class AdsTest extends ServerTestBase {
    private static final AdSlot SLOT = AdSlot.LOADING_AD;
    private final AdCacheManager manager = AdCacheManager.INSTANCE;
    private final AppSettings settings = AppSettings.getInstance();
    private final List<Integer> connectEvents = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startFromStoredConfigAndEmptyCache() throws Exception {
        // Waits up to 5 s until an ad config string is stored.
        assertTrue(waitFor(() -> !settings.storage.b(settings.configsAdKey, "").isEmpty(), 5000));
        // Both maps are cleared, so no earlier test leaves ads or loads behind.
        AdCacheManager.cachedAds.clear();
        manager.loadingAds.clear();
    }

    @Test
    public void preloadFillsTheSlotOnceAndLoadTakesTheAdOut() {
        manager.preloadAds(AdSlot.RESULT_AD);
        // Runs at most 20 main-looper tasks and stops as soon as a load is registered.
        for (int i = 0; i < 20 && manager.loadingAds.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // until the load has started: the slot is in flight
        }
        // A second preload while the first is still in flight must not start another load.
        manager.preloadAds(AdSlot.RESULT_AD);
        idle();
        // Once the slot holds an ad, a third preload adds nothing, so the count stays 1.
        manager.preloadAds(AdSlot.RESULT_AD);
        idle();
        assertEquals(1, AdCacheManager.cachedAds.get("native_result").size());

        // Without a config only the cache answers, so this ad is the preloaded one.
        Recorder listener = load(AdSlot.RESULT_AD, null);
        assertTrue(listener.ad instanceof NativeAd);
        assertEquals("stand-in/result-native", listener.ad.adConfig.adId);
        // Loading takes the ad out of the cache.
        assertFalse(manager.hasCachedAd(AdSlot.RESULT_AD));
    }

    @Test
    public void reportScreenBindsTheNativeAdOrCachesItWhenPaused() {
        // setup() runs create through resume, so the ad is bound onto a visible screen.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        idle();
        AdFrameLayout frame = report.findViewById(R.id.layout_ad);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        ViewGroup choice = report.findViewById(R.id.ad_choice);
        // The ad choice view is added as the last child.
        assertSame(choice, adView.getChildAt(adView.getChildCount() - 1));
        assertEquals("AD", ((TextView) choice.getChildAt(0)).getText().toString());
        assertNotNull(recorded(adView, "nativeAd"));
        assertSame(report.findViewById(R.id.ad_img), recorded(adView, "mediaView"));
        assertSame(report.findViewById(R.id.ad_action), recorded(adView, "callToActionView"));
        assertSame(report.findViewById(R.id.ad_icon), recorded(adView, "iconView"));
        assertSame(report.findViewById(R.id.ad_title), recorded(adView, "headlineView"));
        assertSame(report.findViewById(R.id.ad_desc), recorded(adView, "bodyView"));
        // The control enables the title as a click view: its handling is kept, the rest is cleared.
        View title = report.findViewById(R.id.ad_title);
        assertFalse(title.isClickable());
        assertTrue(((View) title.getParent()).isClickable());

        // Paused before the ad arrives: the frame is hidden and the ad goes to the cache instead.
        ActivityController<ReportActivity> left = Robolectric.buildActivity(ReportActivity.class).create().start().resume().pause();
        idle();
        assertEquals(View.GONE, left.get().findViewById(R.id.layout_ad).getVisibility());
        assertTrue(manager.hasCachedAd(AdSlot.RESULT_AD));
    }

    @Test
    public void configIsParsedFromTheStoredStringElseFromTheBundledDefault() {
        // The sources are given in reverse priority order, and this stored string overrides the
        // bundled default.
        settings.storage.d(settings.configsAdKey, "{\"default\":{\"g\":{\"all_show_times_limit\":4,\"content\":{\"ad_banner\":{\"ad_sources\":["
                + "{\"is_enable\":true,\"priority\":1,\"ad_format\":\"banner\",\"ad_id\":\"a\",\"cache_time\":2},"
                + "{\"priority\":3,\"ad_format\":\"native\",\"ad_id\":\"b\",\"adreq_timeout\":4}]}}}}}");
        AdConfig config = manager.fetchAdConfig(AdSlot.BANNER_AD);
        // Only all_show_times_limit is given; every unset limit reads as -1.
        assertEquals(Arrays.asList(4, -1, -1, -1), Arrays.asList(config.allShowLimit, config.allClickLimit, config.showLimit, config.clickLimit));
        AdIdConfig first = config.idList.get(0), second = config.idList.get(1);
        // Priority 3 sorts before 1. Seconds become ms (cache_time 2 gives 2000, adreq_timeout 4
        // gives 4000). A missing timeout gives 10000 and a missing is_enable gives false.
        assertEquals(Arrays.asList("b", "first_id", 0L, 4000L, false), Arrays.asList(first.adId, first.waterfallIndex, first.expiredTms, first.reqTimeoutTms, first.enabled));
        assertEquals(Arrays.asList("a", "second_id", 2000L, 10000L, true), Arrays.asList(second.adId, second.waterfallIndex, second.expiredTms, second.reqTimeoutTms, second.enabled));
        // A slot the config does not list gets no config.
        assertNull(manager.fetchAdConfig(AdSlot.MAIN_BACK));

        // With no stored string and no parsed JSON, fetchAdConfig falls back to the bundled
        // default.
        settings.storage.d(settings.configsAdKey, "");
        AdConfigStore.configJson = null;
        int slots = 0;
        for (AdSlot slot : AdSlot.values()) {
            AdConfig bundled = manager.fetchAdConfig(slot);
            if (bundled != null) {
                slots++;
                assertSame(slot, bundled.adPosition);
                assertFalse(bundled.idList.isEmpty());
                for (int i = 0; i < bundled.idList.size(); i++) {
                    String type = bundled.idList.get(i).adType.toLowerCase();
                    assertTrue(type.startsWith("ban") || type.startsWith("int") || type.startsWith("nat") || type.startsWith("rew"));
                    // Bundled ids are sorted by priority, highest first.
                    assertTrue(i == 0 || bundled.idList.get(i - 1).priority >= bundled.idList.get(i).priority);
                }
            }
        }
        // The default must configure at least one slot.
        assertTrue(slots > 0);
    }

    @Test
    public void cacheKeepsTheHighestPriorityAtTheHeadAndDropsExpiredAds() {
        AdBase p5 = ad(5), p7 = ad(7), p3 = ad(3), expired = ad(9);
        // Loaded one ms past its cache duration.
        expired.loadedAtMs -= expired.cacheDurationMs + 1;
        for (AdBase ad : Arrays.asList(p5, p7, p3, expired)) {
            manager.cacheAd(ad, SLOT);
        }
        List<AdBase> cached = AdCacheManager.cachedAds.get(SLOT.posName);
        // Sorted by priority, so 9 comes first; an expired ad is dropped only when the cache is
        // read.
        assertEquals(Arrays.asList(expired, p7, p5, p3), cached);
        // The read discards the expired head and hands out p7.
        assertSame(p7, load(SLOT, null).ad);
        assertEquals(Arrays.asList(p5, p3), cached);

        // A loadedAtMs of 0 makes an ad expired, and hasCachedAd prunes it from the list.
        p3.loadedAtMs = 0;
        assertTrue(manager.hasCachedAd(SLOT));
        assertEquals(Arrays.asList(p5), cached);
        p5.loadedAtMs = 0;
        assertFalse(manager.hasCachedAd(SLOT));
        // With only the cache allowed and nothing left in it, the listener fails with code -1.
        assertEquals("onlyUseCache but no cache! -1", load(SLOT, null).failure);
    }

    @Test
    public void waterfallSkipsFailingAndDisabledIdsAndFailsWhenNoneFills() {
        // For each type, the priority-5 id with an empty ad id fails, the disabled id is skipped
        // and the priority-1 id "on" fills.
        String[] types = {"banner", "interstitial", "native", "rewarded"};
        Class<?>[] classes = {BannerAd.class, InterstitialAd.class, NativeAd.class, RewardedAd.class};
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            Recorder listener = load(SLOT, config(id(5, type, ""), new AdIdConfig(false, "admob", 3, type, "off", 0L, 10000L, null, 0L, null, 768), id(1, type, "on")));
            idle();
            assertSame(classes[i], listener.ad.getClass());
            assertEquals("on", listener.ad.adConfig.adId);
            // The three events reach the listener in the order click, close, impression.
            listener.ad.onAdClick.invoke();
            listener.ad.onClosed.invoke();
            listener.ad.onImpression.invoke();
            assertEquals("click close impression ", listener.events.toString());
        }

        // "splash" is no known type and counts as a failed id, so after the empty banner id the
        // listener gets "no fill".
        Recorder listener = load(SLOT, config(id(2, "banner", ""), id(1, "splash", "x")));
        idle();
        assertNull(listener.ad);
        assertEquals("no fill -1", listener.failure);
        // Nothing stays registered for the slot once the waterfall ends.
        assertTrue(manager.loadingAds.isEmpty());
    }

    @Test
    public void mainScreenShowsTheBannerOnResumeAtMostEveryFiveSecondsElseThePlaceholder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ViewGroup banner = controller.get().findViewById(R.id.layout_banner);
        View placeholder = controller.get().findViewById(R.id.img_banner_holder);
        View shown = banner.getChildAt(0);
        // The loaded banner view is the frame's first child, and the placeholder is hidden.
        assertTrue(shown instanceof f.i.b.c.a.i);
        assertEquals(View.INVISIBLE, placeholder.getVisibility());

        // From now on the banner config has only an empty id, which gets no fill.
        settings.storage.d(settings.configsAdKey, "{\"default\":{\"g\":{\"content\":{\"ad_banner\":{\"ad_sources\":[{\"is_enable\":true,\"ad_format\":\"banner\",\"ad_id\":\"\"}]}}}}}");
        controller.pause().resume(); // within 5 s: no new load
        idle();
        assertEquals(View.INVISIBLE, placeholder.getVisibility());
        ((ConnectPresenter) controller.get().presenter).lastAdTime -= 5001; // as if 5 s passed
        controller.pause().resume(); // the banner id gets no fill
        idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void connectShowsTheLoadedInterstitialAndContinuesWhenItCloses() throws Exception {
        // A null prepare result makes VPN consent count as already granted.
        ShadowVpnService.setPrepareResult(null);
        EventBus.getDefault().register(this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_conn_response).performClick();
        // Allows up to 20 s for the tunnel to connect.
        assertTrue(waitFor(() -> CoreApp.connectionState == ConnectionState.Connected, 20000));
        // Continue on showing (10005), then 10002 once on close; the fallback a second later posts none.
        assertFalse(waitFor(() -> connectEvents.size() >= 3, 2500));
        EventBus.getDefault().unregister(this);
        // Exactly one of each, in this order.
        assertEquals(Arrays.asList(10005, 10002), connectEvents);
        // After the interstitial closes, the report screen is started.
        assertEquals(ReportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Subscribe
    public void onStatus(StatusEvent event) {
        // Only these two codes are recorded; every other status is ignored.
        if (event.code == 10002 || event.code == 10005) {
            connectEvents.add(event.code);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Without a config only the cache is asked (onlyUseCache); a given config is loaded as is.
    private Recorder load(AdSlot slot, AdConfig config) {
        Recorder listener = new Recorder();
        AdCacheManager.loadAd(manager, App.getInstance(), slot, listener, config == null, config, false, config == null ? 48 : 40);
        return listener;
    }

    private static AdIdConfig id(int priority, String type, String adId) {
        // An enabled "admob" id with the given priority, type and ad id.
        return new AdIdConfig(true, "admob", priority, type, adId, 0L, 10000L, null, 0L, null, 768);
    }

    private static AdConfig config(AdIdConfig... ids) {
        // Copied into an ArrayList, so the config's list is a plain mutable list rather than the
        // fixed-size view from Arrays.asList.
        return new AdConfig(SLOT, -1, -1, -1, -1, new ArrayList<>(Arrays.asList(ids)));
    }

    private static AdBase ad(int priority) {
        return new AdBase(SLOT, id(priority, "banner", "x"));
    }

    // What the SDK's NativeAdView was given (the stand-in keeps it in private fields).
    private static Object recorded(NativeAdView view, String field) {
        try {
            java.lang.reflect.Field f = NativeAdView.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Keeps the last result and appends one word for each ad event.
     */
    private static final class Recorder extends AdListener {
        AdBase ad;
        String failure;
        final StringBuilder events = new StringBuilder();

        @Override
        public void onAdLoaded(AdBase ad) {
            this.ad = ad;
        }

        @Override
        public void onAdFailed(String error, int code) {
            // Kept as "error code", for example "no fill -1".
            failure = error + " " + code;
        }

        @Override
        public void onAdClicked() {
            events.append("click ");
        }

        @Override
        public void onAdClosed() {
            events.append("close ");
        }

        @Override
        public void onAdOpened() {
            events.append("impression ");
        }
    }
}
