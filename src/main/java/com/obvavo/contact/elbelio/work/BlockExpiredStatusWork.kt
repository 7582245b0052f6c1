/*
 * Shows a data-expired reminder at most once per day. The first run only stores the current time
 * as a baseline, so no reminder appears until a day has passed. After that, if more than a day has
 * gone by and the data is expired, it notifies only when the stored permission flag is set and the
 * notifier allows it. The timestamp is renewed either way, and the work always reports success.
 */
package com.obvavo.contact.elbelio.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import blockhelper.BlockHelperManager
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import app.logging.KvStore

class BlockExpiredStatusWork(val context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    val storageKey: String = "rsg3xIOqqgX1H1gI"

    override suspend fun doWork(): Result {
        var lastNotifyTime = KvStore.getLong(storageKey, 0)
        if (lastNotifyTime == 0L) {
            KvStore.putLong(System.currentTimeMillis(), storageKey)
            lastNotifyTime = System.currentTimeMillis()
        }
        // 1·24·60·60·1000 = 86,400,000 ms, one day; the check is strictly greater than.
        val shouldNotify = System.currentTimeMillis() - lastNotifyTime > (1 * 24 * 60 * 60 * 1000)
        BlockHelperManager.isDataExpired()
        if (shouldNotify && BlockHelperManager.isDataExpired()) {
            val isSet = KvStore.getBoolean("authorize_permission", false)
            if (isSet && CallerReminderNotifier.canNotify()) {
                CallerReminderNotifier.instance.showNotification(context, reason = BlockReason.DATA_EXPIRED)
            }
            // Renewed even when no notification was shown, so the next check waits another full
            // day.
            KvStore.putLong(System.currentTimeMillis(), storageKey)
        }
        return Result.success()
    }
}
