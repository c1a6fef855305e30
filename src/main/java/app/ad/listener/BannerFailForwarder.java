/*
 * A one-argument function for a banner load failure: it casts its argument to String, passes it to
 * k.e, then calls onFailed with null, so the message is dropped.
 */
package app.ad.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p.x.c.k;

public final class BannerFailForwarder extends Lambda implements Function1 {

    public final Function1 onFailed;

    public BannerFailForwarder(Function1 onFailed) {
        super(1);
        this.onFailed = onFailed;
    }

    @Override
    public Object invoke(Object message) {
        k.e((String) message, "it");
        this.onFailed.invoke(null);
        return Unit.INSTANCE;
    }
}
