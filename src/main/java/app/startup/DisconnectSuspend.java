package app.startup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.u.j.a.h;
import p.x.b.p_2;
import p.x.c.k;

// Coroutine body that disconnects the connection captured by the cancellation handler.
@p.u.j.a.e(
        c = "com.github.shadowsocks.utils.UtilsKt$useCancellable$2$1$1",
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DisconnectSuspend extends h implements p_2 {

    @Nullable
    @Override
    public final Object l(@NotNull Object $result) {
        // Rethrows if the previous step ended in failure, before any work is done.
        n.a.o.a.y0($result);
        // Runs once per coroutine start; the connection is the one held by the captured handler.
        this.owner.connection.disconnect();
        return p.p_2.a;
    }

    @NotNull
    @Override
    public final p.u.d<p.p_2> a(@Nullable Object value, @NotNull p.u.d<?> completion) {
        k.e(completion, "completion");
        // Builds a fresh instance per start so state is never shared between runs.
        return (p.u.d<p.p_2>) (p.u.d) (new DisconnectSuspend(this.owner, completion));
    }

    @Nullable
    @Override
    public final Object f(@Nullable Object p1, @Nullable Object p2) {
        // Creates and runs a fresh instance; p1 is passed on but not read by this body.
        return ((DisconnectSuspend) (Object) this.a(p1, (p.u.d) p2)).l(p.p_2.a);
    }

    public DisconnectSuspend(CancellationHandler $outer, p.u.d $completion) {
        super(2, $completion);
        this.owner = $outer;
    }

    public final CancellationHandler owner;
}
