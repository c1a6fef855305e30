/*
 * Manages one connect ad through its life: loadConnectAd starts a request whose listener stores
 * the ad or records failure, the job functions poll onAdReady, and showConnectAD or checkAndShow
 * then use the ad. The ad goes one of two ways: it is handed to AdCacheManager under the
 * CONNECT_AD slot when the presenter's adResult is unexpired, or it is shown as an interstitial on
 * the main thread. Flags shared by the listener, the show path and a delayed coroutine decide
 * whether StatusEvent 10002 is raised by the close callback or by a one-second fallback. reset
 * clears the per-session state between uses.
 */
package app.ads.main

import android.os.Handler
import android.os.Looper
import app.ad.cache.AdCacheManager
import app.ads.model.AdListener
import app.ads.model.AdSlot
import app.ad.type.AdBase
import app.ad.type.InterstitialAd
import app.ping.StatusEvent
import com.garvavio.free.App
import com.garvavio.free.ui.home.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MainAdLoader(private val mainPresenter: ConnectPresenter) {

    /**
     * Set by a click or close and cleared just before an interstitial is shown; the delayed
     * fallback in showInterstitial reads it.
     */
    private val adClosed = AtomicBoolean(false)
    /**
     * checkAndShow does nothing unless both this and dataReady are true; reset clears both.
     */
    var initReady = AtomicBoolean(false)
    var dataReady = AtomicBoolean(false)
    /**
     * True from loadConnectAd until the listener reports a load or a failure.
     */
    private var loading = AtomicBoolean(false)
    /**
     * When set, onAdLoaded hands the new ad to the cache as soon as it arrives.
     */
    private var pendingShow = AtomicBoolean(false)

    private var loadedAd: AdBase? = null

    var timeoutJob: Job? = null

    private val resultSuccess = 1
    val resultNoAd = 2


    /**
     * With a connect or disconnect pending, it shows through showConnectAD. No ad raises 10005 (on
     * connect only) and then 10002, result 0 raises 10005 on connect, and resultSuccess raises
     * nothing more here. With nothing pending, the loaded ad is cached and 10002 is raised.
     */
    fun checkAndShow() {
        if (!initReady.get()) return
        if (!dataReady.get()) return
        if (connectPending || disconnectPending) {
            val result = showConnectAD()
            if (result == resultNoAd) {
                if (connectPending) {
                    s.b.a.c.b().f(StatusEvent(10005))
                }
                s.b.a.c.b().f(StatusEvent(10002))
            } else if (result == 0 && connectPending) {
                s.b.a.c.b().f(StatusEvent(10005))
            }
        } else {
            showLoadedAd()
            s.b.a.c.b().f(StatusEvent(10002))
        }
    }

    var connectPending = false
    var disconnectPending = false
    private var interstitialShown = false
    private var adFailed = false


    private val adListener = object : AdListener() {
        override fun onAdLoaded(ad: AdBase) {
            loading.set(false)

            loadedAd = ad
            log("ConnectAd onAdLoaded ${ad}")
            if (pendingShow.get()) {
                showLoadedAd()
            }
        }

        override fun onAdFailed(errorMsg: String, errorCode: Int) {
            loading.set(false)
            // Makes onAdReady true, so the polling jobs stop waiting on a failed load.
            adFailed = true
            log("ConnectAd onAdFailed ConnectAd $errorMsg code = $errorCode")
        }

        override fun onAdOpened() {
            log("ConnectAd onAdOpened ConnectAd")
        }

        override fun onAdClicked() {
            log("ConnectAd onAdClicked ConnectAd")
            adClosed.set(true)
        }

        override fun onAdClosed() {
            log("ConnectAd onAdClosed ConnectAd")

            // The continue event on close only fires when this loader showed an interstitial, not
            // for cached ads, and the delayed fallback has not posted it yet.
            adClosed.set(true)
            if (interstitialShown) {
                s.b.a.c.b().f(StatusEvent(10002))
            }
        }
    }

    fun showLoadedAd() {
        loadedAd?.let { ad ->
            AdCacheManager.INSTANCE.cacheAd(ad, AdSlot.CONNECT_AD)
        }
    }

    fun reset() {
        connectPending = false
        disconnectPending = false
        initReady.set(false)
        dataReady.set(false)
        loading.set(false)
        pendingShow.set(false)
        interstitialShown = false
        adFailed = false
        loadedAd = null
    }

    fun showConnectAD(): Int {
        val showAction = ShowAdAction()
        timeoutJob?.cancel()
        waitJob?.cancel()

        val pending = loading.get()
        // pendingShow is recorded even when this call then returns resultNoAd, so an ad still
        // loading is cached when it lands.
        if (pending) { pendingShow.set(true) }

        if (loadedAd == null) return resultNoAd

        val adResult = mainPresenter.adResult
        // An unexpired presenter adResult takes the cache path and returns 1. Otherwise the
        // interstitial path returns 0 before the outcome of the show is known, because off the
        // main thread the show is only posted to the main looper.
        if (adResult != null && !adResult.isExpired()) {
            showLoadedAd()
            s.b.a.c.b().f(StatusEvent(10006))
            return resultSuccess
        }

        val looper = Looper.getMainLooper()
        if (Looper.myLooper() == looper) {
            showAction.showInterstitial()
        } else {
            val handler = Handler(looper)
            handler.post(ShowAdRunnable(showAction))
        }
        return 0
    }

    var waitJob: Job? = null

    inner class ShowAdAction : () -> Unit {
        override fun invoke() { showInterstitial() }

        fun showInterstitial() {
            val ad = loadedAd as? InterstitialAd ?: return
            var shown = false
            adClosed.set(false)
            interstitialShown = true
            // The presenter's context must be a MainActivity, else this cast throws.
            val activity = mainPresenter.context as MainActivity
            if (ad.show(activity)) {
                shown = true
            } else {
                log("Fullscreen ad show halted, switch to next vpn item and continue connect")
                s.b.a.c.b().f(StatusEvent(10002))
            }
            // Cleared whether or not the show succeeded, so later showConnectAD calls return
            // resultNoAd until another ad loads.
            loadedAd = null
            if (!shown) return
            // If no click or close is recorded within about a second of showing, the continue
            // event is posted anyway so connecting does not stall, and the close then posts none.
            GlobalScope.launch {
                delay(1001)
                log("ad is close ${adClosed.get()}")
                if (!adClosed.get()) {
                    interstitialShown = false
                    s.b.a.c.b().f(StatusEvent(10002))
                }
            }
        }
    }

    private class ShowAdRunnable(
        private val action: ShowAdAction
    ) : Runnable {
        override fun run() { action.invoke() }
    }

    companion object {
        val TAG: String = MainAdLoader::class.java.simpleName
        @JvmField val loadingFlag = AtomicBoolean(false)
        @JvmField val shownFlag = AtomicBoolean(false)
        fun log(msg: String) {
            // 不输出日志
        }

        /**
         * 广告是否准备好了
         */
        fun onAdReady(adLoader: MainAdLoader):Boolean{
            // True on failure as well as on success, so the wait loops end on either outcome.
            return (adLoader.loadedAd != null || adLoader.adFailed)
        }

        /**
         * 加载连接广告
         */
        fun loadConnectAd(adLoader: MainAdLoader){

            log("loadConnectFullscreenAd ${adLoader.loading.get()} ${adLoader.loadedAd != null}")
            // Set before the request so that a show attempt made during loading records
            // pendingShow.
            adLoader.loading.set(true)
            AdCacheManager.loadAd(AdCacheManager.INSTANCE, App.getInstance(), AdSlot.CONNECT_AD, adLoader.adListener, false, null, false, 56)

        }
    }
}
