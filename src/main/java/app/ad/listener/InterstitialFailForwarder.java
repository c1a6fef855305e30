package app.ad.listener;

import p.p_2;
import p.x.c.k;
import p.x.c.l_2;

/**
 * Turns an interstitial failure message into a null result. The message must be a non-null String.
 */
public final class InterstitialFailForwarder extends l_2 implements p.x.b.l_2 {

    public final p.x.b.l_2 onFailed;

    public InterstitialFailForwarder(p.x.b.l_2 onFailed) {
        super(1);
        this.onFailed = onFailed;
    }

    @Override
    public Object j(Object message) {
        k.e((String) message, "it");
        this.onFailed.j(null);
        return p_2.a;
    }
}
