/*
 * An Application built around a given context. The constructor attaches that context's
 * device-protected storage context as its base, and getApplicationContext returns this object
 * itself.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

import p.x.c.k;

/**
 * Application whose base context is the device-protected storage context.
 */
@SuppressLint("Registered")
@TargetApi(Build.VERSION_CODES.N)
public final class ProtectedApplication extends Application {
    public ProtectedApplication(@NotNull Context mProtectedApplication) {
        k.e(mProtectedApplication, "context");
        // createDeviceProtectedStorageContext needs API level N, which matches the TargetApi
        // annotation.
        this.attachBaseContext(mProtectedApplication.createDeviceProtectedStorageContext());
    }

    @NotNull
    @Override
    public Context getApplicationContext() {
        // Returning this keeps callers on the protected-storage base context.
        return this;
    }
}
