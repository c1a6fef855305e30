/*
 * Deferred step that connect$default queues when connectReady is true. When run, it puts the main
 * view into its loading state, if a view is attached.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAdAction extends Lambda implements Function0 {
    public final ConnectPresenter presenter;

    @Override
    public Object invoke() {
        MainView mainView = (MainView) this.presenter.view;
        if (mainView != null) {
            mainView.setLoading(true);
        }
        return Unit.INSTANCE;
    }

    public ShowAdAction(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }
}
