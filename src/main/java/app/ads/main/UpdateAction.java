/*
 * Deferred step queued by ConnectCallback when the response carries an update whose getNew() is
 * false. When run, it sets the view to Idle and then shows that update, passing false as the
 * second argument.
 */
package app.ads.main;

import com.garvavio.free.data.entity.ServerConnEntity;

import app.vpn.service.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateAction extends Lambda implements Function0 {
    public final ServerConnEntity connEntity;
    public final ConnectPresenter presenter;

    @Override
    public Object invoke() {
        ConnectPresenter.setState(this.presenter, ConnectionState.Idle);
        MainView mainView = (MainView) this.presenter.view;
        if (mainView != null) {
            mainView.showUpdate(this.connEntity.getUpdate(), false);
        }
        return Unit.INSTANCE;
    }

    public UpdateAction(ConnectPresenter connectPresenter, ServerConnEntity serverConnEntity) {
        super(0);
        this.presenter = connectPresenter;
        this.connEntity = serverConnEntity;
    }
}
