/*
 * Receives whether a server was chosen. True calls connect$default with connectReady true, which
 * queues ShowAdAction. False queues ReturnAction and requests the connect ad, so the view resets
 * once the pending action runs.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerSelectAction extends Lambda implements Function1 {
    public final ConnectPresenter presenter;

    @Override
    public Object invoke(Object o) {
        if ((Boolean) o) {
            ConnectPresenter.connect$default(this.presenter, true, false, 2);
        } else {
            ConnectPresenter connectPresenter = this.presenter;
            connectPresenter.pendingAction = new ReturnAction(this);
            ConnectPresenter.connect$default(connectPresenter, false, true, 1);
        }
        return Unit.INSTANCE;
    }

    public ServerSelectAction(ConnectPresenter connectPresenter) {
        super(1);
        this.presenter = connectPresenter;
    }
}
