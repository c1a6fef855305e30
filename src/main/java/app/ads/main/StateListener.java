/*
 * Callback that clears the loading state on the presenter's main view; when no view is attached,
 * the field is null and nothing happens.
 */
package app.ads.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateListener extends Lambda implements Function0 {
    public final ConnectPresenter presenter;

    public StateListener(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }

    @Override
    public Object invoke() {
        MainView mainView = this.presenter.view;
        if (mainView != null) {
            mainView.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
