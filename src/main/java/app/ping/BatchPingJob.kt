/*
 * Pings servers in batches, launching one IO coroutine per entry on the receiver scope and pausing
 * one second after each batch. After the last batch it cancels every job in pingJobs, so pings
 * still running are abandoned. ServerItemEntity entries whose tempNoSpeed() is true then get
 * speedMs 1000f, and onFinish runs.
 */
@file:JvmName("BatchPingJob")
package app.ping

import com.garvavio.free.data.entity.Server
import com.garvavio.free.data.entity.ServerItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @Description: 批量ping请求
 */

suspend fun CoroutineScope.BatchPingJob(
    batchCount: Int,
    size: Int,
    pingBatchSize: Int,
    sublist: List<Any>,
    pingJobs: ArrayList<Job>,
    onFinish: () -> Unit
) {
    for (batch in 0 until batchCount) {
        val startIndex = batch * pingBatchSize
        if (startIndex >= size) break
        // Example: with size 25 and pingBatchSize 10, the ranges are 0–10, 10–20 and 20–25, and a
        // fourth batch would start at 30 and end the loop.
        val endIndex = minOf((batch + 1) * pingBatchSize, size)
        sublist.subList(startIndex, endIndex).forEach {
            if (it is ServerItemEntity) {
                // Smart entries are never pinged.
                if (!it.isSmart) {
                    val job = launch(Dispatchers.IO) {
                        it.speedMs = PingUtils.measureLatency(it.host)
                    }
                    pingJobs.add(job)
                }
            } else if (it is Server) {
                val job = launch(Dispatchers.IO) {
                    it.delaly = PingUtils.measureLatency(it.ip)
                }
                pingJobs.add(job)
            }
        }
        kotlinx.coroutines.delay(1000)
    }
    for (it in pingJobs) { it.cancel() }

    for (it in sublist) {
        if (it is ServerItemEntity && it.tempNoSpeed()) {
            it.speedMs = 1000f
        }
    }

    onFinish()
}
