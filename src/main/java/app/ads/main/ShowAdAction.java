package app.ads.main;

/**
 * Turns the main view's loading state on, if a view is attached.
 */
public final class ShowAdAction extends p.x.c.l_2 implements p.x.b.a {
    public final ConnectPresenter presenter;

    @Override // p.x.b.a
    public Object d() {
        MainView mainView = (MainView) this.presenter.view;
        if (mainView != null) {
            mainView.setLoading(true);
        }
        return p.p_2.a;
    }

    public ShowAdAction(ConnectPresenter connectPresenter) {
        super(0);
        this.presenter = connectPresenter;
    }
}
