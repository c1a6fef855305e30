package app.vpn.ads;

import android.content.Context;

/**
 * Base of the presenter's banner holder; while a presenter holds one it may send server requests.
 */
public class AdViewBase {
    /**
     * The context is not kept here; subclasses keep what they need.
     */
    public AdViewBase(Context context) {
    }
}
