package com.garvavio.free;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import app.base.mvp.core.VpnApplication;
import app.core.CoreApp;
import app.startup2.StartupApi;
import app.startup2.StartupOnCallJobKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The application: shares itself and its version, knows whether a screen is showing, and starts
 * the settings store and the startup requests.
 */
public class App extends VpnApplication {
    public static Context context;
    private static App instance;
    public String versionName = "";
    // Activities between onStart and onStop.
    private int startedActivities;

    /**
     * Both accessors return the instance set in onCreate, and null before that.
     */
    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    // The version the requests send as "version".
    public String getData() {
        return versionName;
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // VpnApplication.instance holds this too; App keeps its own typed copy.
        instance = this;
        context = this;
        CoreApp.app = this;
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // If the manifest gives no versionName, "" is kept.
            if (name != null) {
                versionName = name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Lifecycle callbacks run on the main thread, so the counter needs no lock.
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The settings store must be ready before anything reads AppSettings.
        MMKV.initialize(this);
        // Launched only after MMKV is ready, on the main dispatcher; onCreate does not wait for
        // the startup requests.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (s, c) -> StartupOnCallJobKt.StartupOnCallJob(new StartupApi(), c));
    }
}
