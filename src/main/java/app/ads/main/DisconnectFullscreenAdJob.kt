/*
 * Starts the connect-ad load and polls once a second for up to 5 s until it is loaded or failed,
 * then raises StatusEvent(10003) and tries to show the ad.
 */
@file:JvmName("DisconnectFullscreenAdJob")
package app.ads.main

import app.ping.StatusEvent
import kotlinx.coroutines.delay

/**
 * @Description:断开连接广告
 */
private const val maxWaitingForAdFullDataSeconds = 5

suspend fun DisconnectFullscreenAdJob(adLoader: MainAdLoader) {
    MainAdLoader.loadConnectAd(adLoader)
    var totalSeconds = 0

    while (totalSeconds < maxWaitingForAdFullDataSeconds) {
        delay(1000)
        if(MainAdLoader.onAdReady(adLoader)){
            break
        }
        totalSeconds++
        MainAdLoader.log("DisconnectFullscreenAd waiting ${totalSeconds}Seconds")
    }

    s.b.a.c.b().f(StatusEvent(10003))

    // Only the resultNoAd outcome, meaning no ad is held, raises StatusEvent(10002) here.
    if (adLoader.showConnectAD() == adLoader.resultNoAd) {
        s.b.a.c.b().f(StatusEvent(10002))
    }
}
