/*
 * Log record whose defaults come from the system clock, the App singleton, and the Android build
 * and locale values.
 */
package com.garvavio.free.data.entity

import android.os.Build
import com.garvavio.free.App
import java.util.Collections
import java.util.Locale

/**
 * Defaults are evaluated on each construction, so id and ts read the clock separately and can
 * differ. App.getInstance() must be ready before pkg or version use their defaults.
 */
data class LogEntity(
    val id: String = System.currentTimeMillis().toString(),
    val pkg: String = App.getInstance().packageName,
    val version: String = App.getInstance().versionName,
    val os: String = "Android",
    val osNameVersion: String = "Android " + Build.VERSION.RELEASE,
    val osVersion: String = Build.VERSION.RELEASE,
    var deviceId: String = "",
    var adId: String = "",
    var trEnable: Int = 0,
    val model: String = Build.MODEL,
    val local: String = Locale.getDefault().toString(),
    var build: String = "Build/" + Build.ID,
    var level: String = "",
    val event: List<Any> = listOf(Collections.singletonMap("name", "hello")),
    var ua: String = "",
    var user: String = "",
    val ts: Long = System.currentTimeMillis()
)
