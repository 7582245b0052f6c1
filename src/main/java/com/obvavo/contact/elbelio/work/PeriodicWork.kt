/*
 * Runs periodic work in two independent parts. While the screen is interactive, it repeats the
 * unlock sequence from AppScreenReceiver: it replaces the tagged expiry check, runs the
 * notification, push, activity and block-analysis calls, and refreshes the desktop window if its
 * switch is on. Separately, it counts runs spaced at least 19 minutes apart in KvStore and logs an
 * analytics event on every third one. It always returns success.
 */
package com.obvavo.contact.elbelio.work

import analytics.AnalyticsLogger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.solvoza.block.BlockAnalyzeTask
import app.callhelper.DesktopWindowHelper
import com.obvavo.contact.elbelio.MyApp
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.AppInitializer
import app.notification.UserActivityTracker
import app.push.PushArrivalReporter
import app.replenish.ReplenishManager
import app.logging.KvStore
import app.tracking2.AppState
import app.helpers2.BlockListChecker
import androidx.work.OneTimeWorkRequest as WorkRequestBuilder
import androidx.work.WorkManager as UnfinishedWorkManager

class PeriodicWork(
    val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        // Only while the display is interactive; otherwise only the timing counter below runs.
        if (BlockListChecker.getPowerManager(context).isInteractive) {
            LogUtils.d(AppState.instance.foregroundSent)
            // 删除任务重新入队
            val workManager = UnfinishedWorkManager.getInstance(context)
            try {
                workManager.cancelAllWorkByTag("com.obvavo.contact.elbelio_UNLOCK")
                workManager.enqueue(
                    WorkRequestBuilder.Builder(
                        BlockExpiredStatusWork::class.java
                    ).addTag("com.obvavo.contact.elbelio_UNLOCK").build()
                )
            } catch (e: Throwable) {
                // A scheduling failure is printed and the rest of the sequence continues.
                e.printStackTrace()
            }
            ReplenishManager.doNotificationNext(context)
            PushArrivalReporter.reportPushArrival(context)
            AppInitializer.init(context)
            // Not awaited, so doWork can finish before the analysis does.
            MyApp.instance.appScope.launch(Dispatchers.IO) {
                BlockAnalyzeTask(context).invokeSuspend()
            }
            UserActivityTracker.reportUserActiveLevel()
            // Defaults to "1", so the window refreshes when the switch has never been stored.
            val openedFloatWindow = KvStore.getString("pull_up_float_switch", "1") == "1"
            if (openedFloatWindow) {
                DesktopWindowHelper.refreshWindow()
            }
        }
        val currentTime = System.currentTimeMillis()
        val lastStartTime = KvStore.getLong("lastWorkManagerStartTime", 0)
        // 19·60·1000 = 1,140,000 ms. A missing value reads as 0, so the first run always passes.
        if (currentTime - lastStartTime >= 19 * 60 * 1000) {
            // 更新最后一次运行时间
            KvStore.putLong(System.currentTimeMillis(), "lastWorkManagerStartTime")
            // E.g. qualifying runs store 1 and then 2; the third reaches 3, resets the counter to
            // 0 and logs, so the event comes at most once per 57 minutes.
            val minuteCount = KvStore.getInt("minuteCount", 0) + 1 // 增加分钟计数
            if (minuteCount >= 3) {
                // 调用日志并重置分钟计数
                KvStore.putInt(0, "minuteCount") // 重置分钟计数
                AnalyticsLogger.logEvent(key = "ica_active")
            } else {
                // 更新分钟计数
                KvStore.putInt( minuteCount, "minuteCount")
            }
        }
        return Result.success()
    }
}
