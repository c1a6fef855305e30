package app.ads.main;

import com.garvavio.free.data.entity.ServerConnEntity;

import app.vpn.service.ConnectionState;

/**
 * Returns the state to Idle and shows the update carried by the response.
 */
public final class UpdateAction extends p.x.c.l_2 implements p.x.b.a {
    public final ServerConnEntity connEntity;
    public final ConnectPresenter presenter;

    @Override // p.x.b.a
    public Object d() {
        ConnectPresenter.setState(this.presenter, ConnectionState.Idle);
        MainView mainView = (MainView) this.presenter.view;
        if (mainView != null) {
            mainView.showUpdate(this.connEntity.getUpdate(), false);
        }
        return p.p_2.a;
    }

    public UpdateAction(ConnectPresenter connectPresenter, ServerConnEntity serverConnEntity) {
        super(0);
        this.presenter = connectPresenter;
        this.connEntity = serverConnEntity;
    }
}
