package app.ads.main;

import p.p_2;

public final class StateListener extends p.x.c.l_2 implements p.x.b.a {
    public final ConnectPresenter presenter;

    public StateListener(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }

    /**
     * Clears the loading state. It does nothing when no view is set.
     */
    @Override
    public Object d() {
        MainView mainView = this.presenter.view;
        if (mainView != null) {
            mainView.setLoading(false);
        }
        return p_2.a;
    }
}
