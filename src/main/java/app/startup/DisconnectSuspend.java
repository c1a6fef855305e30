/*
 * A two-argument coroutine lambda. create makes a new instance bound to the same
 * CancellationHandler, and invoke creates one and runs it at once with Unit. invokeSuspend
 * finishes without suspending and returns Unit after the disconnect call.
 */
package app.startup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import p.x.c.k;

// Coroutine body that disconnects the connection captured by the cancellation handler.
@DebugMetadata(
        c = "com.github.shadowsocks.utils.UtilsKt$useCancellable$2$1$1",
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DisconnectSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failed resume result is rethrown before the disconnect, so disconnect is skipped in
        // that case.
        ResultKt.throwOnFailure($result);
        this.owner.connection.disconnect();
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        k.e(completion, "completion");
        // The value argument is ignored; only the captured handler and the new completion are
        // carried over.
        return (Continuation<Unit>) (Continuation) (new DisconnectSuspend(this.owner, completion));
    }

    @Nullable
    @Override
    public final Object invoke(@Nullable Object p1, @Nullable Object p2) {
        return ((DisconnectSuspend) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public DisconnectSuspend(CancellationHandler $outer, Continuation $completion) {
        super(2, $completion);
        this.owner = $outer;
    }

    // Every instance made through create shares this same handler, so each run acts on its single
    // connection.
    public final CancellationHandler owner;
}
