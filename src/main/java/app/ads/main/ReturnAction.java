/*
 * Deferred step queued by ServerSelectAction when no server could be selected. When run, it resets
 * the presenter's view to Idle.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnAction extends Lambda implements Function0 {
    public final ServerSelectAction action;

    @Override
    public Object invoke() {
        this.action.presenter.resetToIdle();
        return Unit.INSTANCE;
    }

    public ReturnAction(ServerSelectAction serverSelectAction) {
        super(0);
        this.action = serverSelectAction;
    }
}
