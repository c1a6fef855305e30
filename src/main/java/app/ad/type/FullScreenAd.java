/*
 * Abstract ad shown over an Activity. show returns a boolean, and the subclasses shown here return
 * false when nothing has loaded.
 */
package app.ad.type;

import android.app.Activity;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;

import p.x.c.k;

public abstract class FullScreenAd extends AdBase {

    public FullScreenAd(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
    }

    public abstract boolean show(Activity act);
}
