package app.base.mvp.core.presenter;

import android.os.Bundle;

/**
 * Presenter side of a screen: gets its view once, then the lifecycle calls BaseAppActivity forwards.
 */
public abstract class BasePresenter {

    /**
     * BaseAppActivity calls this once, before onCreate, passing the activity itself.
     */
    public abstract void attachView(f.h.a.a.f.c view);

    // Lifecycle hooks; a presenter overrides the ones it needs.
    public void onCreate(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDetach() {
    }
}
