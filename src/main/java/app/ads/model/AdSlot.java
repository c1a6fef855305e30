/*
 * Ad placements. Each one holds a single string that serves as both its cache key and its position
 * name.
 */
package app.ads.model;

import org.jetbrains.annotations.NotNull;

public enum AdSlot {
    LOADING_AD("loading"),
    CONNECT_AD("ad_connect"),
    RESULT_AD("native_result"),
    BANNER_AD("ad_banner"),
    MAIN_BACK("home_back_ad");

    @NotNull
    public final String key, posName;

    private AdSlot(String key) {
        this.key = this.posName = key;
    }
}
