package app.vpn.ads;

import android.content.Context;

import app.ad.type.AdBase;
import app.ads.main.MainView;
import app.base.mvp.core.presenter.BasePresenter;

/**
 * Presenter base of the main screen: holds the view, the banner holder and the connect ad result,
 * and loads the banner each time the screen resumes.
 */
public abstract class ConnectPresenterBase extends BasePresenter {
    public MainView view;
    public Object service;
    public final Context baseContext;
    public AdViewBase adBanner;
    // Never produced in this app; MainAdLoader skips the interstitial only when it is set.
    public AdBase adResult;

    public ConnectPresenterBase(Context context) {
        this.baseContext = context;
    }

    public abstract AdViewBase createAdView();

    public abstract void loadBannerAd();

    // Runs after the subclass constructor, so createAdView can use the subclass's fields.
    @Override
    public void attachView(f.h.a.a.f.c view) {
        this.view = (MainView) view;
        // Created on attach, so adBanner is null until attachView has run.
        this.adBanner = createAdView();
    }

    @Override
    public void onResume() {
        // Every resume asks for a banner; whether a new one is actually loaded is up to the
        // subclass.
        loadBannerAd();
    }
}
