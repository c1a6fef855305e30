// Stand-in for Tencent's MMKV key-value store (not served): one process-wide string store kept in
// the app's SharedPreferences file "mmkv", looked up on every call so a new Application (as each
// Robolectric test makes) gets its own.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static Context context;
    private static final MMKV DEFAULT = new MMKV();

    // Must run before the first read or write, as with the real library; returns the root dir.
    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    // defaultMMKV()
    public static MMKV c() {
        return DEFAULT;
    }

    // decodeString(key, defaultValue)
    public String b(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    // encode(key, value)
    public boolean d(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }
}
