/*
 * Routes banner-ad results from the ad cache to the main screen through the presenter's view. A
 * failure clears the ad slot, and a loaded container ad is shown and time-stamped.
 */
package app.ads.main;

import app.ad.type.AdBase;
import app.ad.type.ContainerAd;
import app.ads.model.AdListener;

import p.x.c.k;

public final class BannerAdListener extends AdListener {
    public final ConnectPresenter presenter;

    @Override // app.ads.model.AdListener
    public void onAdFailed(String error, int code) {
        k.e(error, "error");
        MainView mainView = (MainView) this.presenter.view;
        if (mainView != null) {
            // After a failed load the view is handed null in place of an ad.
            mainView.showAd(null);
        }
    }

    @Override // app.ads.model.AdListener
    public void onAdLoaded(AdBase adBase) {
        k.e(adBase, "ad");
        if (adBase instanceof ContainerAd) {
            // ConnectPresenter.loadBannerAd only requests a new banner when more than 5000 ms have
            // passed since this time. Ads other than ContainerAd are ignored and leave the time
            // unchanged.
            this.presenter.lastAdTime = System.currentTimeMillis();
            MainView mainView = (MainView) this.presenter.view;
            if (mainView != null) {
                mainView.showAd((ContainerAd) adBase);
            }
        }
    }

    public BannerAdListener(ConnectPresenter connectPresenter) {
        this.presenter = connectPresenter;
    }
}
