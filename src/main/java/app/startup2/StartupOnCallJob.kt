package app.startup2

import app.country.AppUtils
import app.net.ServiceFactory
import app.startup2.api.ServerApi
import app.startup2.settings.AppSettings
import kotlinx.coroutines.delay

suspend fun StartupOnCallJob(startupApi: StartupApi) {
    // 延迟触发
    delay(1000)

    // Two startup requests are made with the same arguments, each with its own callback.
    ServiceFactory.create(ServerApi::class.java).fetchStartup(
        AppUtils.getPackageName2(),
        AppUtils.getAppData(),
        AppSettings.settings.token
    ).a(m.u.u.b.B()).b(StartupCallbackB())

    ServiceFactory.create(ServerApi::class.java).fetchStartupAlt(
        AppUtils.getPackageName2(),
        AppUtils.getAppData(),
        AppSettings.settings.token
    ).a(m.u.u.b.B()).b(StartupCallbackA())



}
