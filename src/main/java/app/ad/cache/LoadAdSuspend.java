/*
 * A coroutine body that starts an ad load for one slot: it clears the listener's loaded flag, then
 * passes the context, slot, the config's id list and the listener to AdCacheManager.loadAd. It
 * returns Unit without suspending. create makes a fresh instance holding the same four captured
 * values for each run, and invoke builds one through create and runs it at once.
 */
package app.ad.cache;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import p.x.c.k;
import app.ad.config.AdConfig;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;

@DebugMetadata(
        c = "com.garvavio.free.revenue.AdLoader$loadAd$5",
        f = "AdLoader.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadAdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failed resume result is rethrown here, so no load is started after a failure.
        ResultKt.throwOnFailure($result);
        // The flag is cleared before the request is made, and nothing in this body sets it back.
        this.listener.loaded = false;
        AdCacheManager.INSTANCE.loadAd(this.context, this.adSlot, this.adRequest.idList, this.listener);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        k.e(completion, "completion");
        // The value argument is ignored; only the four captured fields and the new completion
        // carry over.
        return (Continuation<Unit>) (Continuation) (new LoadAdSuspend(this.listener, this.context, this.adSlot, this.adRequest, completion));
    }

    @Nullable
    @Override
    public final Object invoke(@Nullable Object p1, @Nullable Object p2) {
        return ((LoadAdSuspend) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadAdSuspend(AdListener $listener, Context $context, AdSlot $adSlot, AdConfig $adRequest, Continuation $completion) {
        // The arity of 2 matches the Function2 interface this lambda implements.
        super(2, $completion);
        this.listener = $listener;
        this.context = $context;
        this.adSlot = $adSlot;
        this.adRequest = $adRequest;
    }

    public final AdListener listener;
    public final AdConfig adRequest;
    public final Context context;
    public final AdSlot adSlot;
}
