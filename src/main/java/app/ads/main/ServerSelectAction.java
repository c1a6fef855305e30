package app.ads.main;

/**
 * Gets whether a server was chosen: true proceeds to connect, false returns to idle after the ad
 * flow.
 */
public final class ServerSelectAction extends p.x.c.l_2 implements p.x.b.l_2 {
    public final ConnectPresenter presenter;

    @Override // p.x.b.l_2
    public Object j(Object o) {
        if ((Boolean) o) {
            // The mask 2 forces showConnectAd to false, so the connect ad slot is not set here.
            ConnectPresenter.connect$default(this.presenter, true, false, 2);
        } else {
            ConnectPresenter connectPresenter = this.presenter;
            connectPresenter.pendingAction = new ReturnAction(this);
            ConnectPresenter.connect$default(connectPresenter, false, true, 1);
        }
        return p.p_2.a;
    }

    public ServerSelectAction(ConnectPresenter connectPresenter) {
        super(1);
        this.presenter = connectPresenter;
    }
}
