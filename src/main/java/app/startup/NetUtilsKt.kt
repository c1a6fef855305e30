/*
 * Networking helpers: a numeric IP parser that falls back to a hidden platform method on older
 * Android, a readable message for throwables, and a suspend wrapper that runs HttpURLConnection
 * work on the IO dispatcher and disconnects it when the caller is cancelled.
 */
package app.startup

import android.os.Build
import android.system.Os
import android.system.OsConstants
import java.net.HttpURLConnection
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Lazy, so the reflective lookup runs only when an IPv6 literal is parsed below API 29.
 */
private val parseMethodHolder = lazy {
  InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java).apply {
    isAccessible = true
  }
}

/**
 * Falls back to the class name when there is no localized message.
 */
val Throwable.readableMessage get() = localizedMessage ?: javaClass.name

// Below API 29 an IPv6 result is parsed again through the hidden InetAddress.parseNumericAddress
val String?.parseIpAddress get() = Os.inet_pton(OsConstants.AF_INET, this) ?: Os.inet_pton(OsConstants.AF_INET6, this)?.let {
  // IPv4 is tried first; a string that is neither form yields null.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) parseMethodHolder.value.invoke(null, this) as InetAddress
  else it
}

fun logThrowable(t: Throwable) = t.printStackTrace()

// Runs block on the IO dispatcher; cancelling the caller disconnects the connection
suspend fun <T> HttpURLConnection.useCancellable(block: suspend HttpURLConnection.() -> T): T =
      suspendCancellableCoroutine { c ->
        c.invokeOnCancellation {
          // From API 26 disconnect runs directly in the cancel handler; below that it is moved to
          // an IO thread.
          if (Build.VERSION.SDK_INT >= 26) disconnect()
          else GlobalScope.launch(Dispatchers.IO) { disconnect() }
        }
        // Any throwable from block is passed to the caller instead of escaping the launched
        // coroutine.
        GlobalScope.launch(Dispatchers.IO) { try { c.resume(block()) } catch (t : Throwable) { c.resumeWithException(t) } }
      }
