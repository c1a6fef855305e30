/*
 * Deferred end-of-connect step queued by ConnectCallback. When run, it sets the view to Idle, then
 * shows a failure for error code 200002 or resets the view for any other code, including the -1
 * used on success.
 */
package app.ads.main;

import app.vpn.service.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectFinishAction extends Lambda implements Function0 {
    public final int errorCode;
    public final ConnectCallback owner;

    @Override
    public Object invoke() {
        ConnectPresenter.setState(this.owner.presenter, ConnectionState.Idle);
        if (this.errorCode == 200002) {
            MainView mainView = (MainView) this.owner.presenter.view;
            if (mainView != null) {
                mainView.showFailure();
            }
        } else {
            this.owner.presenter.resetToIdle();
        }
        return Unit.INSTANCE;
    }

    public ConnectFinishAction(ConnectCallback connectCallback, int i) {
        super(0);
        this.owner = connectCallback;
        this.errorCode = i;
    }
}
