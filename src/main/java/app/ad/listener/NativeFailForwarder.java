package app.ad.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p.x.c.k;

/**
 * Turns a native ad failure message into a null result. The message must be a non-null String.
 */
public final class NativeFailForwarder extends Lambda implements Function1 {

    public final Function1 onFailed;

    public NativeFailForwarder(Function1 onFailed) {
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
