package app.base.mvp.core.activity;

import android.os.Bundle;

import app.base.mvp.core.presenter.BasePresenter;
import app.kit.android.ui.activity.BaseActivity;

/**
 * Activity with a presenter: creates it after the layout is inflated, attaches this activity as its
 * view and forwards the lifecycle to it.
 */
public abstract class BaseAppActivity extends BaseActivity {
    public BasePresenter presenter;

    public abstract BasePresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so the layout is already set when the presenter attaches.
        presenter = createPresenter();
        // Every subclass must implement f.h.a.a.f.c, or this cast throws ClassCastException.
        presenter.attachView((f.h.a.a.f.c) this);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, while the activity is still intact.
        presenter.onDetach();
        super.onDestroy();
    }
}
