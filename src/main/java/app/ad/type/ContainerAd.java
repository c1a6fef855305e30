/*
 * Abstract ad that is shown by placing it inside a ViewGroup the caller supplies; subclasses
 * implement show, and construction only forwards to AdBase.
 */
package app.ad.type;

import android.view.ViewGroup;

import app.ad.config.AdIdConfig;
import app.ads.model.AdSlot;

import p.x.c.k;

public abstract class ContainerAd extends AdBase {

    public ContainerAd(AdSlot unused, AdIdConfig config) {
        super(unused, config);
        k.e(unused, "adPosition");
        k.e(config, "config");
    }

    public abstract void show(ViewGroup adContainer);
}
