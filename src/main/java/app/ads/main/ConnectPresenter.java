/*
 * Presenter for the main connect screen, linking the VPN service, the ad cache and MainView. It
 * binds to the service through a HandlerDispatcher on the main looper and forwards service state
 * and traffic stats to the view. Banner and connect ads are driven through MainAdLoader and
 * AdCacheManager. Connect callbacks park a Function0 in pendingAction, and eventBusReceive runs
 * and clears it 80 ms after a status event with code 10002 arrives. Every view call first checks
 * for null, because onDetach clears the view.
 */
package app.ads.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.webkit.WebView;

import app.ad.cache.AdCacheManager;
import app.ads.model.AdSlot;
import app.core.CoreApp;
import app.core.util.HandlerDispatcher;
import app.ping.StatusEvent;
import app.vpn.ads.AdViewBase;
import app.vpn.ads.ConnectPresenterBase;
import app.vpn.service.ConnectionListener;
import app.vpn.service.ConnectionState;
import app.vpn.service.ipc.ServiceStub;
import app.vpn.service.ipc.TrafficStats;

import com.garvavio.free.App;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import p.x.c.k;

public final class ConnectPresenter extends ConnectPresenterBase implements ConnectionListener {
    public final MainAdLoader adListener;
    public final HandlerDispatcher adController;
    public final Context context;
    /**
     * Bound to the main looper, so the delayed run of pendingAction happens on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by BannerAdListener when a container ad loads and read by loadBannerAd for its 5000 ms
     * gap.
     */
    public long lastAdTime;
    /**
     * Holds one deferred step at a time; a newer assignment replaces an older one that has not yet
     * run.
     */
    public Function0<Unit> pendingAction;

    @Override
    public void loadBannerAd() {
        // Example: an ad loaded 3000 ms ago skips the request and one loaded 6000 ms ago loads
        // again; with lastAdTime still 0, the first call loads.
        if (System.currentTimeMillis() - this.lastAdTime > 5000) {
            AdCacheManager.loadAd(AdCacheManager.INSTANCE, App.getInstance(), AdSlot.BANNER_AD, new BannerAdListener(this), false, null, false, 56);
        }
        Objects.requireNonNull(this.adListener);
        // The current slot is cleared whether or not a load was requested.
        AdCacheManager.INSTANCE.setCurrentSlot(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        s.b.a.c.b().j(this);
        this.adController.bind(this.context, this);
        // The WebView user agent is read on the calling thread and handed to RecordSessionJob,
        // which runs in a GlobalScope coroutine.
        String userAgentString = new WebView(this.baseContext).getSettings().getUserAgentString();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSessionJob(this, userAgentString, null));
    }

    @Override
    public void onStart() {
        // Drops any earlier binding, from onCreate or a previous start, before binding again.
        this.adController.unbind(this.context);
        this.adController.bind(this.context, this);
    }

    @Override
    public void onServiceConnected(IInterface iInterface) {
        ConnectionState connectionState;
        k.e(iInterface, "service");
        try {
            // getState() declares no checked exception; this keeps the DeadObjectException handler valid
            if (false) {
                throw (DeadObjectException) null;
            }
            // The service reports its state as an ordinal into ConnectionState.values(). A dead
            // service connection counts as Idle.
            connectionState = ConnectionState.values()[((ServiceStub) iInterface).getState()];
        } catch (DeadObjectException unused) {
            connectionState = ConnectionState.Idle;
        }
        // Idle and Stopped are not pushed to the view here; every other state is.
        if (!(connectionState == ConnectionState.Idle || connectionState == ConnectionState.Stopped)) {
            notifyState(connectionState);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onDetach() {
        // The view and service references are cleared first, so later callbacks find a null view
        // and skip their UI work.
        this.view = null;
        this.service = null;
        this.adListener.showLoadedAd();
        s.b.a.c.b().l(this);
        this.adController.unbind(this.context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void eventBusReceive(StatusEvent statusEvent) {
        k.e(statusEvent, "message");
        int i = statusEvent.code;
        // Codes: 10002 runs the pending action, 10003 stops the service, 10005 stops everything
        // through CoreApp, and 10006 stops a connected service or otherwise shows Stopped. Other
        // codes are ignored.
        if (i != 10002) {
            if (i != 10003) {
                if (i == 10005) {
                    CoreApp coreApp = CoreApp.instance;
                    CoreApp.stopAll();
                } else if (i == 10006) {
                    CoreApp coreApp2 = CoreApp.instance;
                    if (CoreApp.connectionState == ConnectionState.Connected) {
                        stopService();
                    } else {
                        ConnectionState connectionState = ConnectionState.Stopped;
                        MainView mainView = (MainView) this.view;
                        if (mainView != null) {
                            mainView.showState(connectionState);
                        }
                    }
                }
            } else {
                stopService();
            }
        } else {
            // run the pending action shortly after, then clear it
            this.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Function0<Unit> action = ConnectPresenter.this.pendingAction;
                    if (action != null) {
                        action.invoke();
                    }
                    // Cleared whether or not an action was set, so each queued action runs at most
                    // once.
                    ConnectPresenter.this.pendingAction = null;
                }
            }, 80);
        }
    }

    @Override
    public void onStateChanged(ConnectionState connectionState, String str, String str2) {
        k.e(connectionState, "state");
        MainView mainView = (MainView) this.view;
        if (mainView != null) {
            mainView.showState(connectionState);
        }
    }

    @Override
    public void onStatsUpdate(long j, TrafficStats trafficStats) {
        k.e(trafficStats, "stats");
        MainView mainView = (MainView) this.view;
        if (mainView != null) {
            mainView.updateStats(j, trafficStats);
        }
        // After the view is updated, the same stats are posted again as a status event with code
        // 10007.
        s.b.a.c.b().f(new StatusEvent(10007, trafficStats));
    }

    public final void stopService() {
        CoreApp coreApp = CoreApp.instance;
        Application application = CoreApp.app;
        if (application != null) {
            // The stop request goes out as an application broadcast. When CoreApp.app is null,
            // "app" is passed to k.k and null is thrown, so the call ends in a
            // NullPointerException.
            application.sendBroadcast(new Intent("com.github.shadowsocks.CLOSE"));
        } else {
            k.k("app");
            throw null;
        }
    }

    /**
     * Shows Idle and then asks the view to reset. DisconnectAction, ReturnAction and
     * ConnectFinishAction all end here.
     */
    public final void resetToIdle() {
        ConnectionState connectionState = ConnectionState.Idle;
        MainView mainView = (MainView) this.view;
        if (mainView != null) {
            mainView.showState(connectionState);
        }
        MainView mainView2 = (MainView) this.view;
        if (mainView2 != null) {
            mainView2.resetView();
        }
    }

    public final void notifyState(ConnectionState connectionState) {
        MainView mainView = (MainView) this.view;
        if (mainView != null) {
            mainView.showState(connectionState);
        }
    }

    @Override
    public void onTimeout(long j) {
    }

    @Override
    public AdViewBase createAdView() {
        return new AdBannerView(this.context);
    }

    /**
     * Bit 1 of defaults forces connectReady to false and bit 2 forces showConnectAd to false.
     * Example: (true, false, 2) from ServerSelectAction keeps connectReady true, so ShowAdAction
     * replaces pendingAction and connectPending is set. (false, true, 1) from the callbacks keeps
     * their pendingAction and sets disconnectPending and the connect-ad slot.
     */
    public static void connect$default(ConnectPresenter connectPresenter, boolean connectReady, boolean showConnectAd, int defaults) {
        if ((defaults & 1) != 0) {
            connectReady = false;
        }
        if ((defaults & 2) != 0) {
            showConnectAd = false;
        }
        if (connectReady) {
            connectPresenter.pendingAction = new ShowAdAction(connectPresenter);
        }
        MainAdLoader loader = connectPresenter.adListener;
        // The init flag and both pending flags are set before checkAndShow, so the check sees all
        // three.
        loader.getInitReady().set(true);
        loader.setConnectPending(connectReady);
        loader.setDisconnectPending(showConnectAd);
        loader.checkAndShow();
        if (showConnectAd) {
            AdCacheManager.INSTANCE.setCurrentSlot(AdSlot.CONNECT_AD);
        }
    }

    public ConnectPresenter(Context context) {
        super(context);
        k.e(context, "context");
        this.context = context;
        // The dispatcher is built on the presenter's own main-looper handler.
        this.adController = new HandlerDispatcher(this.handler, false, 2);
        this.adListener = new MainAdLoader(this);
    }

    public static final void setState(ConnectPresenter connectPresenter, ConnectionState connectionState) {
        MainView mainView = (MainView) connectPresenter.view;
        if (mainView != null) {
            mainView.showState(connectionState);
        }
    }
}
