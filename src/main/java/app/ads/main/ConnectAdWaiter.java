package app.ads.main;

/**
 * Runs when the wait ends: marks the data ready, then re-checks whether the ad can show.
 */
public final class ConnectAdWaiter extends p.x.c.l_2 implements p.x.b.a {
    public final MainAdLoader owner;

    @Override // p.x.b.a
    public Object d() {
        runAfterWait();
        return p.p_2.a;
    }

    public ConnectAdWaiter(MainAdLoader mainAdLoader) {
        super(0);
        this.owner = mainAdLoader;
    }

    public final void runAfterWait() {
        MainAdLoader.Companion.log("ConnectFullscreenAd waitingEnd adLogic2Next");
        // Must be set before checkAndShow so that check sees the data as ready.
        this.owner.getDataReady().set(true);
        this.owner.checkAndShow();
    }
}
