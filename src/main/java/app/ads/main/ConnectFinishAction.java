package app.ads.main;

import app.vpn.service.ConnectionState;

/**
 * Resets the state to Idle, then shows a failure for error 200002 and an idle view for anything
 * else.
 */
public final class ConnectFinishAction extends p.x.c.l_2 implements p.x.b.a {
    public final int errorCode;
    public final ConnectCallback owner;

    @Override // p.x.b.a
    public Object d() {
        ConnectPresenter.setState(this.owner.presenter, ConnectionState.Idle);
        if (this.errorCode == 200002) {
            MainView mainView = (MainView) this.owner.presenter.view;
            if (mainView != null) {
                mainView.showFailure();
            }
        } else {
            // Also taken for -1, which the callback passes on success.
            this.owner.presenter.resetToIdle();
        }
        return p.p_2.a;
    }

    public ConnectFinishAction(ConnectCallback connectCallback, int i) {
        super(0);
        this.owner = connectCallback;
        this.errorCode = i;
    }
}
