/*
 * A base ad listener whose callbacks all do nothing, so subclasses override only the ones they
 * need. loaded is a plain mutable flag.
 */
package app.ads.model;

import org.jetbrains.annotations.NotNull;

import p.x.c.k;
import app.ad.type.AdBase;

public class AdListener {
    public void onAdClicked() {

    }

    public void onAdOpened() {

    }

    public void onAdClosed() {

    }

    public void onAdFailed(@NotNull String error, int errorCode) {
        k.e(error, "error");
    }

    public void onAdLoaded(@NotNull AdBase ad) {
        k.e(ad, "ad");
    }

    public boolean loaded;

    // Default-argument bridge: errorCode falls back to -1 when bit 2 of the mask is set.
    public static void onAdFailedDefault(AdListener r, String s, int i, int i2, Object o) {
        int i3 = i;
        // With a mask of 3 the code becomes -1; with a mask of 1 the given i is kept. o is never
        // read.
        if ((i2 & 2) != 0) {
            i3 = -1;
        }
        r.onAdFailed(s, i3);
    }

}
