/*
 * Starts the connect-ad load, waits a fixed 2 s, then polls once a second until the ad is loaded
 * or has failed, calling runAfterWait once in every case.
 */
@file:JvmName("ConnectFullscreenAdJob")
package app.ads.main

import kotlinx.coroutines.delay

/**
 * @Description:连接广告
 */

private const val maxWaitingForAdFullDataSeconds = 10

suspend fun ConnectFullscreenAdJob(adLoader: MainAdLoader,onAdLoaded: ConnectAdWaiter) {
    MainAdLoader.loadConnectAd(adLoader)
    var totalSeconds = 2
    delay(2000)

    if(MainAdLoader.onAdReady(adLoader)){
        onAdLoaded.runAfterWait()
        return
    }

    // Starting from 2, at most 8 more one-second polls run, so the whole wait is capped near 10 s.
    while (totalSeconds < maxWaitingForAdFullDataSeconds) {
        delay(1000)
        if(MainAdLoader.onAdReady(adLoader)){
            break
        }
        totalSeconds++
        MainAdLoader.log("ConnectFullscreenAd waiting${totalSeconds}Seconds")
    }
    onAdLoaded.runAfterWait()
}
