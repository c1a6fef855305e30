/*
 * Deferred step queued by ConnectCallback when the response lists no servers. When run, it resets
 * the view to Idle.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisconnectAction extends Lambda implements Function0 {
    public final ConnectPresenter presenter;

    @Override
    public Object invoke() {
        this.presenter.resetToIdle();
        return Unit.INSTANCE;
    }

    public DisconnectAction(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }
}
