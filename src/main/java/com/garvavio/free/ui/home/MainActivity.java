/*
 * Drives the main VPN screen: it shows the chosen server, turns taps on the connect control into a
 * connect or disconnect request through ConnectPresenter, and draws each ConnectionState it
 * receives onto the ConnView widget. startConnection is the one entry point for both directions;
 * it checks network availability and VPN consent first, and resumes through onActivityResult when
 * consent must be asked. showState writes the shared CoreApp.connectionState and the canToggle
 * flag, which together block new toggles and server changes while a connection is starting or
 * stopping. A server picked in the list screen returns through onActivityResult, is saved and
 * connected at once.
 */
package com.garvavio.free.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.garvavio.free.App;
import com.garvavio.free.data.entity.ServerItemEntity;
import com.garvavio.free.data.entity.VersionInfoEntity;
import com.garvavio.free.ui.activity.ListActivity;
import com.garvavio.free.ui.activity.ReportActivity;
import com.garvavio.free.ui.activity.WebActivity;
import com.garvavio.free.ui.widget.ConnView;
import com.garvavio.freefast.R;
import com.google.gson.Gson;

import app.base.mvp.core.VpnApplication;
import app.base.mvp.core.activity.BaseAppActivity;
import app.base.mvp.core.presenter.BasePresenter;
import app.country.AppUtils;
import app.country.CountryFlags;
import app.ad.cache.AdCacheManager;
import app.ads.model.AdSlot;
import app.ad.type.ContainerAd;
import app.api.net.ServerApi;
import app.api.store.AppSettings;
import app.ads.main.AdBannerView;
import app.ads.main.ConnectAdWaiter;
import app.ads.main.ConnectCallback;
import app.ads.main.ConnectFullscreenAdJob;
import app.ads.main.ConnectPresenter;
import app.ads.main.DisconnectFullscreenAdJob;
import app.ads.main.MainAdLoader;
import app.ads.main.MainView;
import app.ads.main.StateListener;
import app.util.StoreUtil;
import app.core.CoreApp;
import app.net.api.ServiceFactory;
import app.vpn.service.ConnectionState;
import app.vpn.service.ipc.TrafficStats;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import p.x.c.k;

public final class MainActivity extends BaseAppActivity implements MainView, View.OnClickListener {

    /**
     * Set by startConnection to record whether the last connect request went to the smart route
     * (true) or to a specific city server (false); being static, it is shared by every instance.
     */
    public static boolean smartRouting;
    /**
     * False while a connection is starting or stopping, as set in showState; startConnection does
     * nothing while it is false, so repeated taps cannot start a second request.
     */
    public boolean canToggle = true;

    /**
     * Read from AppSettings once, when the activity object is constructed; after that only
     * onActivityResult replaces it, with a server chosen in the list.
     */
    public ServerItemEntity selectedServer = AppSettings.getInstance().getServer();
    /**
     * Lazily created map from view id to the view found for it, filled by _$_findCachedViewById
     * and never cleared during the activity's life.
     */
    public HashMap viewCache;

    /**
     * Returns true only when the navigation drawer was open and has now been closed, which lets
     * onBackPressed consume the back press in that case.
     */
    public final boolean closeDrawer() {
        if (((DrawerLayout) _$_findCachedViewById(R.id.drawer_layout)).isDrawerOpen((NavigationView) _$_findCachedViewById(R.id.nav_view))) {
            ((DrawerLayout) _$_findCachedViewById(R.id.drawer_layout)).closeDrawer((NavigationView) _$_findCachedViewById(R.id.nav_view));
            return true;
        }
        return false;
    }

    /**
     * Fills the server row with the display name, a flag resource looked up from the country code,
     * and a signal icon whose resource id is the value of speedLevel.
     */
    @SuppressLint("ResourceType")
    public final void showServer(ServerItemEntity serverItemEntity) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_server);
        k.d(textView, "tv_server");
        textView.setText(serverItemEntity.showName());
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.img_flag);
        Integer flag = CountryFlags.flagFor(serverItemEntity.getCountryCode());
        k.d(flag, "Const.getResourceFlag(server.countryCode)");
        imageView.setImageResource(flag);
        ((ImageView) _$_findCachedViewById(R.id.img_signal)).setImageResource(serverItemEntity.speedLevel());
    }

    public final void startConnection() {
        // canConnect starts as the toggle guard and is cleared by the checks below; the presenter
        // and ad jobs are touched only when it is still true.
        boolean canConnect = this.canToggle;
        if (canConnect) {
            Context context = App.context;
            // The network counts as unavailable when App.context is null or no active network
            // exists, so a missing context also ends in the toast.
            boolean available = false;
            if (context != null) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    available = activeNetworkInfo.isAvailable();
                }
            }
            if (!available) {
                k.e("Network unavailable", "message");
                VpnApplication vpnApplication = VpnApplication.instance;
                if (vpnApplication != null) {
                    Toast.makeText(vpnApplication, "Network unavailable", 0).show();
                    canConnect = false;
                } else {
                    k.k("instance");
                    throw null;
                }
            } else {
                // VpnService.prepare returns an Intent only when the user has not yet granted VPN
                // consent; request code 1002 brings control back to onActivityResult, which calls
                // this method again on RESULT_OK.
                Intent prepare = VpnService.prepare(this);
                if (prepare != null) {
                    startActivityForResult(prepare, 1002);
                    canConnect = false;
                }
            }
            if (canConnect) {
                ConnectPresenter connectPresenter = (ConnectPresenter) presenter;
                if (connectPresenter != null) {
                    ServerItemEntity serverItemEntity = this.selectedServer;
                    k.e(serverItemEntity, "server");
                    // The result ad is preloaded for both directions, before the state decides
                    // between connect and disconnect.
                    AdCacheManager.INSTANCE.preloadAds(AdSlot.RESULT_AD);
                    // The same entry point toggles: a Connected state leads to a disconnect, any
                    // other state to a connect.
                    if (CoreApp.connectionState == ConnectionState.Connected) {
                        ConnectionState connectionState = ConnectionState.Stopping;
                        // When the presenter's view is this activity, showState(Stopping) also
                        // sets canToggle false until another state is shown.
                        MainView mainView = (MainView) connectPresenter.view;
                        if (mainView != null) {
                            mainView.showState(connectionState);
                        }
                        // The disconnect flow is held by pendingAction and the reset ad loader;
                        // the fullscreen-ad coroutine runs on the main dispatcher in GlobalScope,
                        // so it is not tied to this activity's lifecycle.
                        connectPresenter.pendingAction = new StateListener(connectPresenter);
                        MainAdLoader mainAdLoader = connectPresenter.adListener;
                        mainAdLoader.reset();
                        mainAdLoader.setWaitJob(BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> DisconnectFullscreenAdJob.DisconnectFullscreenAdJob(mainAdLoader, c)));
                        return;
                    }
                    ConnectionState connectionState2 = ConnectionState.Connecting;
                    MainView mainView2 = (MainView) connectPresenter.view;
                    if (mainView2 != null) {
                        mainView2.showState(connectionState2);
                    }
                    MainAdLoader mainAdLoader2 = connectPresenter.adListener;
                    mainAdLoader2.reset();
                    // The connect flow launches the ad timeout job before the server request is
                    // made, so the ad wait and the asynchronous request run at the same time; the
                    // waiter is given to that job.
                    ConnectAdWaiter connectAdWaiter = new ConnectAdWaiter(mainAdLoader2);
                    mainAdLoader2.setTimeoutJob(BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ConnectFullscreenAdJob.ConnectFullscreenAdJob(mainAdLoader2, connectAdWaiter, c)));
                    // Smart servers ask for a connection through fetchConnection, and other
                    // servers pass their cityServerId to fetchServerChoice; both replies are
                    // delivered on the main thread to ConnectCallback.
                    if (serverItemEntity.isSmart()) {
                        smartRouting = true;
                        // The request is sent only when the presenter's adBanner is non-null.
                        if (((AdBannerView) connectPresenter.adBanner) != null) {
                            ServerApi serverApi = ServiceFactory.create(ServerApi.class);
                            String packageName = AppUtils.getPackageName();
                            String appData = AppUtils.getAppData();
                            String token = AppSettings.getInstance().getToken();
                            serverApi.fetchConnection(packageName, appData, token, "P").observeOn(AndroidSchedulers.mainThread()).subscribe(new ConnectCallback(connectPresenter, true));
                            return;
                        }
                        return;
                    }
                    int cityServerId = serverItemEntity.getCityServerId();
                    smartRouting = false;
                    if (((AdBannerView) connectPresenter.adBanner) != null) {
                        ServerApi serverApi2 = ServiceFactory.create(ServerApi.class);
                        String packageName = AppUtils.getPackageName();
                        String appData2 = AppUtils.getAppData();
                        String token2 = AppSettings.getInstance().getToken();
                        serverApi2.fetchServerChoice(packageName, appData2, token2, cityServerId, "P").observeOn(AndroidSchedulers.mainThread()).subscribe(new ConnectCallback(connectPresenter, true));
                    }
                }
            }
        }
    }

    @Override
    public void updateStats(long time, TrafficStats trafficStats) {
        k.e(trafficStats, "stats");
        ((ConnView) _$_findCachedViewById(R.id.connview)).updateStats(trafficStats);
    }

    @Override
    public void showFailure() {
        k.e("According to relevant policies, we cannot provide services in your region", "message");
        // The toast uses VpnApplication.instance rather than this activity; when that instance is
        // null the method ends at throw null, which raises NullPointerException.
        VpnApplication vpnApplication = VpnApplication.instance;
        if (vpnApplication != null) {
            Toast.makeText(vpnApplication, "According to relevant policies, we cannot provide services in your region", 0).show();
        } else {
            k.k("instance");
            throw null;
        }
    }

    /**
     * The dialog has only an OK button, which opens the store entry for this app's own package
     * name through StoreUtil.
     */
    @Override
    public void showUpdate(VersionInfoEntity versionInfoEntity, boolean force) {
        k.e(versionInfoEntity, "upgrade");
        new AlertDialog.Builder(this).setTitle("Notice").setMessage("We recommend updating our app").setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                String packageName = MainActivity.this.getPackageName();
                k.d(packageName, "packageName");
                StoreUtil.openStore(packageName);
            }
        }).show();
    }

    @Override
    public void showAd(ContainerAd containerAd) {
        // With no ad, the placeholder image is shown instead.
        if (containerAd == null) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.img_banner_holder);
            k.d(imageView, "img_banner_holder");
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.img_banner_holder);
        k.d(imageView2, "img_banner_holder");
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout; old children of
        // layout_banner are removed so the new ad is its only content.
        imageView2.setVisibility(View.INVISIBLE);
        ((RelativeLayout) _$_findCachedViewById(R.id.layout_banner)).removeAllViews();
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.layout_banner);
        k.d(relativeLayout, "layout_banner");
        containerAd.show(relativeLayout);
    }

    @Override
    public void showState(ConnectionState connectionState) {
        k.e(connectionState, "state");
        // The state is written to the shared CoreApp.connectionState, which startConnection and
        // onClick read to choose between connect and disconnect and to block the server list.
        CoreApp companion = CoreApp.INSTANCE;
        k.e(connectionState, "<set-?>");
        CoreApp.connectionState = connectionState;
        // Example: Connecting or Stopping gives canToggle false; Connected or any other state
        // gives true.
        this.canToggle = (connectionState == ConnectionState.Connecting || connectionState == ConnectionState.Stopping) ? false : true;
        ConnView connView = (ConnView) _$_findCachedViewById(R.id.connview);
        Objects.requireNonNull(connView);
        k.e(connectionState, "state");
        // ConnView is redrawn only when the state differs from its currentState, so repeating the
        // same state neither restarts the animation nor resets the stats.
        if (connectionState != connView.currentState) {
            connView.currentState = connectionState;
            // Branches are chosen by ordinal, not by constant, so reordering ConnectionState
            // changes which look each state gets: ordinal 1 shows the connecting texts and plays
            // lot_connecting, 2 the connected texts, 3 the stopping texts, and every other ordinal
            // the idle look.
            int ordinal = connectionState.ordinal();
            if (ordinal == 1) {
                TextView textView = (TextView) connView._$_findCachedViewById(R.id.tv_state);
                k.d(textView, "tv_state");
                textView.setText(connView.connectingText);
                TextView textView2 = (TextView) connView._$_findCachedViewById(R.id.tv_connect);
                k.d(textView2, "tv_connect");
                textView2.setText(connView.connectingText);
                ((ImageView) connView._$_findCachedViewById(R.id.img_still)).setImageResource(R.drawable.volcano_connecting);
                connView._$_findCachedViewById(R.id.btn_bg).setBackgroundResource(R.drawable.gradient_5ac306_3fc497);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting);
                k.d(lottieAnimationView, "lot_connecting");
                lottieAnimationView.setVisibility(View.VISIBLE);
                ((LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting)).playAnimation();
                // Stats go back to defaultStats in every branch except ordinal 2, so the connected
                // view keeps whatever updateStats last set.
                connView.updateStats(connView.defaultStats);
            } else if (ordinal == 2) {
                TextView textView3 = (TextView) connView._$_findCachedViewById(R.id.tv_state);
                k.d(textView3, "tv_state");
                textView3.setText(connView.connectedText);
                TextView textView4 = (TextView) connView._$_findCachedViewById(R.id.tv_connect);
                k.d(textView4, "tv_connect");
                textView4.setText(connView.connectedConnectText);
                ((ImageView) connView._$_findCachedViewById(R.id.img_still)).setImageResource(R.drawable.volcano_connected);
                // The connected and stopping looks share the red gradient, and the idle and
                // connecting looks share the green one.
                connView._$_findCachedViewById(R.id.btn_bg).setBackgroundResource(R.drawable.gradient_f8363b_be1f5f);
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting);
                k.d(lottieAnimationView2, "lot_connecting");
                lottieAnimationView2.setVisibility(View.GONE);
                ((LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting)).cancelAnimation();
            } else if (ordinal != 3) {
                TextView textView5 = (TextView) connView._$_findCachedViewById(R.id.tv_state);
                k.d(textView5, "tv_state");
                textView5.setText(connView.idleStateText);
                TextView textView6 = (TextView) connView._$_findCachedViewById(R.id.tv_connect);
                k.d(textView6, "tv_connect");
                textView6.setText(connView.idleConnectText);
                ((ImageView) connView._$_findCachedViewById(R.id.img_still)).setImageResource(R.drawable.volcano_idle);
                connView._$_findCachedViewById(R.id.btn_bg).setBackgroundResource(R.drawable.gradient_5ac306_3fc497);
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting);
                k.d(lottieAnimationView3, "lot_connecting");
                lottieAnimationView3.setVisibility(View.GONE);
                ((LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting)).cancelAnimation();
                connView.updateStats(connView.defaultStats);
            } else {
                TextView textView7 = (TextView) connView._$_findCachedViewById(R.id.tv_state);
                k.d(textView7, "tv_state");
                textView7.setText(connView.stoppingText);
                TextView textView8 = (TextView) connView._$_findCachedViewById(R.id.tv_connect);
                k.d(textView8, "tv_connect");
                textView8.setText(connView.stoppingText);
                ((ImageView) connView._$_findCachedViewById(R.id.img_still)).setImageResource(R.drawable.volcano_connecting);
                connView._$_findCachedViewById(R.id.btn_bg).setBackgroundResource(R.drawable.gradient_f8363b_be1f5f);
                LottieAnimationView lottieAnimationView4 = (LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting);
                k.d(lottieAnimationView4, "lot_connecting");
                lottieAnimationView4.setVisibility(View.GONE);
                ((LottieAnimationView) connView._$_findCachedViewById(R.id.lot_connecting)).cancelAnimation();
                connView.updateStats(connView.defaultStats);
            }
        }
    }

    @Override
    public void setLoading(boolean isConnect) {
        // Nothing is started while isForeground is false, so ReportActivity is never launched with
        // the app in the background.
        if (!App.getInstance().isForeground()) {
            return;
        }
        k.e(this, "activity");
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("is_connect", isConnect);
        startActivity(intent);
    }

    @Override
    public void resetView() {
        k.e("Connect Failed", "message");
        VpnApplication vpnApplication = VpnApplication.instance;
        if (vpnApplication != null) {
            Toast.makeText(vpnApplication, "Connect Failed", 0).show();
        } else {
            k.k("instance");
            throw null;
        }
    }

    /**
     * startConnection casts presenter to ConnectPresenter; if presenter held another type, that
     * cast would throw ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return new ConnectPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; with request code 1002 it means VPN consent was granted, so
        // startConnection runs again and prepare now returns null.
        if (resultCode == -1) {
            if (requestCode == 1002) {
                startConnection();
            }
        } else if (resultCode == 2001) {
            // Result code 2001 is handled whatever the request code; a missing intent or a
            // choose_s extra that is not a ServerItemEntity is ignored.
            Object obj = null;
            if (intent != null) {
                obj = intent.getSerializableExtra("choose_s");
            }
            ServerItemEntity serverItemEntity = (ServerItemEntity) (obj instanceof ServerItemEntity ? obj : null);
            if (serverItemEntity != null) {
                // The server is shown, saved, made current and only then connected, because
                // startConnection reads selectedServer; if the state is still Connected,
                // startConnection takes its disconnect branch instead.
                showServer(serverItemEntity);
                AppSettings appSettings = AppSettings.getInstance();
                // the chosen server is stored as JSON
                appSettings.storage.d(appSettings.chosenServerKey, new Gson().toJson(serverItemEntity));
                this.selectedServer = serverItemEntity;
                startConnection();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; only when none was open does back go to the
        // dispatcher.
        if (!closeDrawer()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which falls through every branch and does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // img_setting is tested first and only opens the drawer when it is closed; it never closes
        // it.
        if (viewId == null || viewId.intValue() != R.id.img_setting) {
            if (viewId != null && viewId.intValue() == R.id.tv_conn_response) {
                startConnection();
            } else if (viewId != null && viewId.intValue() == R.id.bg_server) {
                CoreApp companion = CoreApp.INSTANCE;
                ConnectionState connectionState = CoreApp.connectionState;
                ConnectionState connectionState2 = ConnectionState.Connecting;
                // The server list cannot open while a connection is starting or stopping; its
                // result comes back through onActivityResult.
                if (!(connectionState == connectionState2 || CoreApp.connectionState == ConnectionState.Stopping)) {
                    startActivityForResult(new Intent(this, ListActivity.class), 1001);
                }
            } else if (viewId != null && viewId.intValue() == R.id.tv_contact) {
                closeDrawer();
                k.e(this, "context");
                k.e("", "destAddress");
                k.e("", "subject");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", "");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                // resolveActivity guards against devices with no mail app, where startActivity
                // would throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else if (viewId != null && viewId.intValue() == R.id.tv_private) {
                closeDrawer();
                k.e(this, "activity");
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "https://app-site.example/privacy");
                startActivity(intent2);
            } else if (viewId != null && viewId.intValue() == R.id.tv_rate) {
                closeDrawer();
                String packageName = getPackageName();
                k.d(packageName, "packageName");
                StoreUtil.openStore(packageName);
            } else if (viewId != null && viewId.intValue() == R.id.tv_share) {
                closeDrawer();
                k.e(this, "context");
                Intent intent3 = new Intent("android.intent.action.SEND");
                String string = getString(R.string.app_name);
                k.d(string, "context.getString(R.string.app_name)");
                intent3.setType("text/plain");
                // Example: with app_name "Foo", the shared text is "Foo with " followed by the
                // store link, and the chooser title is "Share Foo".
                String format = String.format("%s with %s", Arrays.copyOf(new Object[]{string, "https://play.google.com/store/apps/details?id=com.example.app"}, 2));
                k.d(format, "java.lang.String.format(format, *args)");
                intent3.putExtra("android.intent.extra.TEXT", format);
                String format2 = String.format("Share %s", Arrays.copyOf(new Object[]{string}, 1));
                k.d(format2, "java.lang.String.format(format, *args)");
                startActivity(Intent.createChooser(intent3, format2));
            }
        } else if (!((DrawerLayout) _$_findCachedViewById(R.id.drawer_layout)).isDrawerOpen((NavigationView) _$_findCachedViewById(R.id.nav_view))) {
            ((DrawerLayout) _$_findCachedViewById(R.id.drawer_layout)).openDrawer((NavigationView) _$_findCachedViewById(R.id.nav_view));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The server row is filled once here from selectedServer; later changes reach it through
        // onActivityResult.
        showServer(this.selectedServer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Looks each view up once and keeps it in viewCache. A null result is stored too, but get
     * cannot tell it from a missing key, so that id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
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
