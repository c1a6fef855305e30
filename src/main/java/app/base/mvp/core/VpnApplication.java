package app.base.mvp.core;

import android.app.Application;

/**
 * Application base that publishes the running instance, e.g. for toasts shown outside an activity.
 */
public class VpnApplication extends Application {
    public static VpnApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate has run.
        instance = this;
    }
}
