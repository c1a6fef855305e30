package app.ads.main;

/**
 * Returns the view to idle once the ad flow ends.
 */
public final class ReturnAction extends p.x.c.l_2 implements p.x.b.a {
    public final ServerSelectAction action;

    @Override // p.x.b.a
    public Object d() {
        this.action.presenter.resetToIdle();
        return p.p_2.a;
    }

    public ReturnAction(ServerSelectAction serverSelectAction) {
        super(0);
        this.action = serverSelectAction;
    }
}
