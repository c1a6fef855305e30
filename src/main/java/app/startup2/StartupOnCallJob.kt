/*
 * After a one-second delay, sends fetchWhys and postIpInfo with the package name, app data and
 * stored token, and delivers each result on the Android main thread to its own callback. The
 * function returns as soon as both requests are subscribed, without waiting for replies.
 */
package app.startup2

import app.country.AppUtils
import app.net.api.ServiceFactory
import app.api.net.ServerApi
import app.api.store.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay

suspend fun StartupOnCallJob(startupApi: StartupApi) {
    // 延迟触发
    delay(1000)

    ServiceFactory.create(ServerApi::class.java).fetchWhys(
        AppUtils.getPackageName(),
        AppUtils.getAppData(),
        AppSettings.getInstance().token
    ).observeOn(AndroidSchedulers.mainThread()).subscribe(ConfigCallback())

    ServiceFactory.create(ServerApi::class.java).postIpInfo(
        AppUtils.getPackageName(),
        AppUtils.getAppData(),
        AppSettings.getInstance().token
    ).observeOn(AndroidSchedulers.mainThread()).subscribe(IpInfoCallback())



}
