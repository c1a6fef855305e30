/*
 * Deferred callback for MainAdLoader. When invoked, it marks the loader's data as ready and runs
 * its show check again, the same check that ConnectPresenter.connect$default triggers after
 * setting the init flag.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectAdWaiter extends Lambda implements Function0 {
    public final MainAdLoader owner;

    @Override
    public Object invoke() {
        runAfterWait();
        return Unit.INSTANCE;
    }

    public ConnectAdWaiter(MainAdLoader mainAdLoader) {
        super(0);
        this.owner = mainAdLoader;
    }

    public final void runAfterWait() {
        MainAdLoader.Companion.log("ConnectFullscreenAd waitingEnd adLogic2Next");
        // The flag is set before checkAndShow, so the check already sees it.
        this.owner.getDataReady().set(true);
        this.owner.checkAndShow();
    }
}
