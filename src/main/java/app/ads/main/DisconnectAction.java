package app.ads.main;

/**
 * Returns the main view to idle and clears its state.
 */
public final class DisconnectAction extends p.x.c.l_2 implements p.x.b.a {
    public final ConnectPresenter presenter;

    @Override // p.x.b.a
    public Object d() {
        this.presenter.resetToIdle();
        return p.p_2.a;
    }

    public DisconnectAction(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }
}
