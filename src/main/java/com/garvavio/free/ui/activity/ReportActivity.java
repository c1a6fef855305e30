/*
 * Shows the result of a connect or disconnect, live traffic totals and a native ad. onCreate sets
 * the status text and icon from the "is_connect" extra, requests a RESULT_AD native ad from
 * AdCacheManager, then registers with EventBus; onDestroy unregisters. When an ad arrives while
 * the page is active, AdFrameLayout.setAd wraps it. Each ad part found under the layout is then
 * bound to the container at child 0. After that, either the whole container or only the views that
 * the ad's control enables are registered for clicks.
 */
package com.garvavio.free.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.garvavio.free.App;
import com.garvavio.free.revenue.base.AdFrameLayout;
import com.garvavio.freefast.R;

import app.kit.android.ui.activity.BaseActivity;
import app.tunnel.core.stats.TrafficInfo;
import app.ad.cache.AdCacheManager;
import app.ad.config.NativeAdControl;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;
import app.ad.type.AdBase;
import app.ad.type.NativeAd;
import app.ad.type.NativeAdTemplate;
import app.ads.main.MainAdLoader;
import app.ping.StatusEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReportActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public HashMap viewCache;

    /**
     * EventBus delivers on the main thread, so views can be set directly. Only code 10007 carrying
     * TrafficInfo data is used; any other payload becomes null and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void eventBusReceive(StatusEvent message) {
        if (message.code == 10007) {
            Object b = message.data;
            if (!(b instanceof TrafficInfo)) {
                b = null;
            }
            TrafficInfo stats = (TrafficInfo) b;
            if (stats != null) {
                TextView tv_down = (TextView) findViewCached(R.id.tv_down);
                // formatFileSize turns the raw byte counts into short localized sizes such as
                // kilobytes or megabytes.
                tv_down.setText(Formatter.formatFileSize(this, stats.downloadBytes));
                TextView tv_up = (TextView) findViewCached(R.id.tv_up);
                tv_up.setText(Formatter.formatFileSize(this, stats.uploadBytes));
            }
        }
    }

    @Override
    public void onBackPressed() {
        MainAdLoader.Companion companion = MainAdLoader.Companion;
        // Sets MainAdLoader.shownFlag, not the loadingFlag that ListActivity sets, before normal
        // back handling.
        MainAdLoader.shownFlag.set(true);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to true, so a start without it shows the connected state.
        if (getIntent().getBooleanExtra("is_connect", true)) {
            TextView tv_state = (TextView) findViewCached(R.id.tv_state);
            tv_state.setText("VPN Connected");
            ((ImageView) findViewCached(R.id.img_state)).setImageResource(R.drawable.report_success);
        } else {
            TextView tv_state2 = (TextView) findViewCached(R.id.tv_state);
            tv_state2.setText("VPN disconnected");
            ((ImageView) findViewCached(R.id.img_state)).setImageResource(R.drawable.report_fail);
        }
        // The listener can be called after this screen is paused, which the isPaused check inside
        // handles.
        AdCacheManager.loadAd(AdCacheManager.INSTANCE, App.getInstance(), AdSlot.RESULT_AD, new AdListener() {
            @Override
            public void onAdLoaded(AdBase ad_base) {
                // Ads of other types are ignored and never shown.
                if (ad_base instanceof NativeAdTemplate) {
                    // 页面不在前台时把广告放回缓存
                    if (isPaused) {
                        // Returning the ad to the RESULT_AD slot keeps it available to later loads
                        // of that slot instead of binding it to a paused page.
                        AdCacheManager.INSTANCE.cacheAd(ad_base, AdSlot.RESULT_AD);
                        return;
                    }
                    NativeAdTemplate ad = (NativeAdTemplate) ad_base;
                    int constantValue = DEFAULT_INDEX;
                    // layout_ad is made visible first; if it is not an AdFrameLayout, the frame
                    // stays visible and nothing is bound.
                    View layout_ad = findViewCached(R.id.layout_ad);
                    layout_ad.setVisibility(View.VISIBLE);
                    View view = findViewCached(R.id.layout_ad);
                    if (!(view instanceof AdFrameLayout)) {
                        view = null;
                    }
                    AdFrameLayout adFrameLayout = (AdFrameLayout) view;
                    if (adFrameLayout != null) {
                        AdFrameLayout adFrameLayout2 = (AdFrameLayout) view;
                        // setAd wraps the layout's children in a NativeAdView at child 0. Every
                        // bind below therefore passes getChildAt(0) as the container and looks up
                        // the part views by id, which still finds them after the move.
                        adFrameLayout2.setAd(ad);
                        ImageView iv_icon = (ImageView) adFrameLayout2.findViewById(R.id.ad_icon);
                        NativeAdTemplate adTemplate = adFrameLayout2.ad;
                        if (adTemplate != null) {
                            View childAt = adFrameLayout2.getChildAt(0);
                            adTemplate.bindIcon(childAt, iv_icon);
                        }
                        TextView tv_title = (TextView) adFrameLayout2.findViewById(R.id.ad_title);
                        NativeAdTemplate adTemplate2 = adFrameLayout2.ad;
                        if (adTemplate2 != null) {
                            View childAt2 = adFrameLayout2.getChildAt(0);
                            adTemplate2.bindTitle(childAt2, tv_title);
                        }
                        TextView tv_desc = (TextView) adFrameLayout2.findViewById(R.id.ad_desc);
                        NativeAdTemplate adTemplate3 = adFrameLayout2.ad;
                        if (adTemplate3 != null) {
                            View childAt3 = adFrameLayout2.getChildAt(0);
                            adTemplate3.bindDescription(childAt3, tv_desc);
                        }
                        MediaView admobMediaView = (MediaView) adFrameLayout2.findViewById(R.id.ad_img);
                        // Only a NativeAd's media view is resized to 1.91:1 and made visible; the
                        // media binding below runs for any template.
                        if (adFrameLayout2.ad instanceof NativeAd) {
                            adFrameLayout2.applyAdAspectRatio(admobMediaView);
                            admobMediaView.setVisibility(View.VISIBLE);
                        }
                        NativeAdTemplate adTemplate4 = adFrameLayout2.ad;
                        if (adTemplate4 != null) {
                            View childAt4 = adFrameLayout2.getChildAt(0);
                            adTemplate4.bindMediaView(childAt4, admobMediaView);
                        }
                        View ctaView2 = adFrameLayout2.findViewById(R.id.ad_action);
                        NativeAdTemplate adTemplate5 = adFrameLayout2.ad;
                        if (adTemplate5 != null) {
                            View childAt5 = adFrameLayout2.getChildAt(0);
                            adTemplate5.bindCallToAction(childAt5, ctaView2);
                        }
                        if (adFrameLayout2.ad != null) {
                            // The ad_choice frame is shown and passed to renderInto along with the
                            // container.
                            FrameLayout view18 = (FrameLayout) adFrameLayout2.findViewById(R.id.ad_choice);
                            view18.setVisibility(View.VISIBLE);
                            NativeAdTemplate adTemplate6 = adFrameLayout2.ad;
                            if (adTemplate6 != null) {
                                Context context = adFrameLayout2.getContext();
                                adTemplate6.renderInto(context, adFrameLayout2.getChildAt(0), view18);
                            }
                        }
                        NativeAdControl control = ad.getControl();
                        // With no control, the whole container is registered and the method
                        // returns.
                        if (control == null) {
                            NativeAdTemplate adTemplate7 = adFrameLayout2.ad;
                            if (adTemplate7 != null) {
                                View childAt6 = adFrameLayout2.getChildAt(0);
                                adTemplate7.registerView(childAt6);
                                return;
                            }
                            return;
                        }
                        // With a control, only the enabled parts are registered, in the order CTA,
                        // icon, title, description, image; if none is enabled, an empty list is
                        // passed.
                        ArrayList list = new ArrayList();
                        if (control.ctaEnable) {
                            list.add(ctaView2);
                        }
                        if (control.iconEnable) {
                            list.add(iv_icon);
                        }
                        if (control.titleEnable) {
                            list.add(tv_title);
                        }
                        if (control.descEnable) {
                            list.add(tv_desc);
                        }
                        if (control.imgEnable) {
                            list.add(admobMediaView);
                        }
                        NativeAdTemplate adTemplate8 = adFrameLayout2.ad;
                        if (adTemplate8 != null) {
                            adTemplate8.registerClickViews(adFrameLayout2.getChildAt(0), list);
                        }
                    }
                }
            }
        }, false, null, false, 56);
        // Because this registration comes last in onCreate, only status events posted from here on
        // reach eventBusReceive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in onCreate, so
        // EventBus stops calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Same lazy cache as in ListActivity: each id is found once and kept, and a null result is
     * looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
