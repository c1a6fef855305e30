package app.ad.cache;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.u.j.a.h;
import p.x.b.p_2;
import p.x.c.k;
import app.ad.config.AdConfig;
import app.ads.model.AdListener;
import app.ads.model.AdSlot;

@p.u.j.a.e(
        c = "com.garvavio.free.revenue.AdLoader$loadAd$5",
        f = "AdLoader.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadAdSuspend extends h implements p_2 {

    @Nullable
    @Override
    public final Object l(@NotNull Object $result) {
        // Rethrows a prior failure result before reloading.
        n.a.o.a.y0($result);
        // Clears the flag before a new load so the listener can report this attempt afresh.
        this.listener.loaded = false;
        // Loads the slot using the configured id list from the request.
        AdCacheManager.INSTANCE.loadAd(this.context, this.adSlot, this.adRequest.idList, this.listener);
        return p.p_2.a;
    }

    @NotNull
    @Override
    public final p.u.d<p.p_2> a(@Nullable Object value, @NotNull p.u.d<?> completion) {
        k.e(completion, "completion");
        // Each start gets its own instance carrying the same listener, context, slot and request.
        return (p.u.d<p.p_2>) (p.u.d) (new LoadAdSuspend(this.listener, this.context, this.adSlot, this.adRequest, completion));
    }

    @Nullable
    @Override
    public final Object f(@Nullable Object p1, @Nullable Object p2) {
        return ((LoadAdSuspend) (Object) this.a(p1, (p.u.d) p2)).l(p.p_2.a);
    }

    public LoadAdSuspend(AdListener $listener, Context $context, AdSlot $adSlot, AdConfig $adRequest, p.u.d $completion) {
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
