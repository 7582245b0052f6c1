/*
 * Reacts to screen broadcasts and does work only on unlock. It first replaces the tagged one-shot
 * BlockExpiredStatusWork, then runs the app's notification, push, activity and block-analysis
 * calls. The analysis runs on the application scope so it continues after onReceive returns.
 * Screen-on is registered but has no branch, so it does nothing. Every step is inside a try, so a
 * failure is printed and never propagates out of the receiver.
 */
package com.obvavo.contact.elbelio.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.solvoza.block.BlockAnalyzeTask
import app.callhelper.MessageChecker
import com.obvavo.contact.elbelio.MyApp
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.AppInitializer
import app.notification.UserActivityTracker
import app.push.PushArrivalReporter
import app.replenish.ReplenishManager
import app.tracking2.AppState
import androidx.work.OneTimeWorkRequest as WorkRequestBuilder
import androidx.work.WorkManager as UnfinishedWorkManager

/**
 * 用于亮屏后立刻触发任务
 */
class AppScreenReceiver : BroadcastReceiver() {
    companion object {
        const val ZERO_VALUE = 0

        /** Registers the receiver for unlock and screen-on on the application context (start-up). */
        @JvmStatic
        fun init() {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            // Registered on the application context with no unregister here, so it lasts as long
            // as the process; each extra init call adds another receiver that handles the same
            // broadcast.
            MyApp.context.registerReceiver(AppScreenReceiver(), filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // 用户解锁
            if (Intent.ACTION_USER_PRESENT == intent.action) {
                // 删除任务重新入队
                val workManager = UnfinishedWorkManager.getInstance(context)
                try {
                    // Cancelling by tag before enqueueing leaves only the newest request carrying
                    // this tag active.
                    workManager.cancelAllWorkByTag("com.obvavo.contact.elbelio_UNLOCK")
                    workManager.enqueue(
                            WorkRequestBuilder.Builder(
                                    BlockExpiredStatusWork::class.java
                            ).addTag("com.obvavo.contact.elbelio_UNLOCK").build()
                    )
                } catch (e: Throwable) {
                    // A scheduling failure is only printed; the calls below still run.
                    e.printStackTrace()
                }
                ReplenishManager.doNotificationNext(context)
                AppInitializer.init(context)
                PushArrivalReporter.reportPushArrival(context)
                // Launched and not awaited, so onReceive returns without waiting for the analysis.
                MyApp.instance.appScope.launch(Dispatchers.IO) {
                    BlockAnalyzeTask(context).invokeSuspend()
                }
                MessageChecker.check()
                LogUtils.d(AppState.instance.foregroundSent)
                UserActivityTracker.reportUserActiveLevel()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
