package app.callhelper

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.provider.Telephony
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity
import app.helpers2.BlockListChecker
import app.helpers2.ConversationHelper
import helpers2.LatestSmsCallback
import json.JsonUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.InstallTimeHelper
import app.logging.KvStore
import app.db.model.CommMessage
import app.permission.ContextPermissionChecker
import app.util.HourUtil

/**
 * Shows the newest SMS in a pop-up screen only when every gate passes: at least 3 GB of RAM, an
 * hour from 9 to 22, and 3 or more hours since the last run.
 */
object MessageChecker {
    fun check() {
        val minReqGb = 3.0
        val defaultGb = 0.0
        var totalRamGb = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")

        // A stored 0.0 means the RAM size was never cached, so it is measured once and saved.
        // Example: 4294967296 bytes / 1024^3 = 4.0 GB.
        if (totalRamGb == defaultGb) {
            val activityManager = com.anythink.basead.ui.e_2.g(
                "activity",
                "null cannot be cast to non-null type android.app.ActivityManager"
            ) as ActivityManager
            val memInfo = com.anythink.basead.ui.d_2.a(activityManager)
            totalRamGb = memInfo.totalMem / (1024.0 * 1024.0 * 1024.0)
            KvStore.putDouble(totalRamGb, "KQZ7E27CxFqNlkI4LC9ck8")
        }

        if (totalRamGb < minReqGb) return

        val context = MyApp.instance
        val currentHour = HourUtil.getHourOfDay()

        // Hours 9 through 22 pass; 23 and 0 to 8 return early.
        if (currentHour < 9 || currentHour > 22) return

        val now = System.currentTimeMillis()
        val installTime = InstallTimeHelper.getInstallTime(context)

        // The last-run time falls back to the install time on the first run. abs() keeps a clock
        // set backwards from blocking the check. Example: 10,800,000 ms / 3,600,000 = 3 hours,
        // which passes.
        val diffMs = abs(now - KvStore.getLong("rcGvBDkLKIjCUqH4Etx", installTime))
        val elapsedHours = (diffMs / (1000 * 60 * 60)).toInt()

        val requiredInterval = 3
        if (elapsedHours < requiredInterval) return

        val requiredPermissions = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
        // The overlay permission is required only when MyApp.DEBUG is set.
        if (MyApp.DEBUG && !ContextPermissionChecker.hasPermissions(context, *requiredPermissions)) {
            return
        }

        context.appScope.launch {
            var newestMessage: CommMessage? = null
            var insertedMessage: CommMessage? = null
            var hasNewMessage = false

            withContext(Dispatchers.IO) {
                val smsUri = Telephony.Sms.CONTENT_URI
                val projection = arrayOf(
                    "_id", "body", "type", "address", "date",
                    "read", "thread_id", "sub_id", "status"
                )
                val addressCache = HashMap<String, CommMessage>()
                val simCards = BlockListChecker.getSimAccounts(context)

                val latestRef = Ref.ObjectRef<CommMessage?>()
                val smsCallback = LatestSmsCallback(addressCache, context, simCards, latestRef)
                // Only the single most recent SMS row is read.
                val smsSortOrder = "date DESC LIMIT 1"

                BlockListChecker.queryCursor(context, smsUri, projection, null, null, smsSortOrder, smsCallback)
                var latestMessage = latestRef.element

                // When no SMS row is found, the recent entries loaded by ConversationHelper are
                // used instead.
                if (latestMessage == null) {
                    val recentCalls = ConversationHelper.loadRecent(context, -1L, 8)
                    if (recentCalls.isNotEmpty()) {
                        latestMessage = recentCalls.first()
                    }
                }

                newestMessage = latestMessage

                val msgDao = ConversationHelper.messageDao(context)
                val batch = msgDao.insertBatch()
                insertedMessage = batch

                val newestTime = newestMessage?.date ?: 0
                val batchTime = batch?.date ?: 0
                // A missing date on either side counts as 0, so a found message with no stored
                // batch always counts as new.
                val isUpdated = newestTime > batchTime
                hasNewMessage = isUpdated

                if (isUpdated && newestMessage != null) {
                    ConversationHelper.messageDao(context).deleteCall(newestMessage!!)
                }
            }

            // The timestamp is saved even when nothing is shown, so the next attempt waits another
            // 3 hours.
            KvStore.saveTimestamp("rcGvBDkLKIjCUqH4Etx")

            if (!hasNewMessage) return@launch
            // Messages that are already read are never shown.
            if (newestMessage?.read == true) return@launch

            val intent = Intent(context, ReceiveMessageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("data", JsonUtils.gson().toJson(newestMessage))
            }
            context.startActivity(intent)
        }
    }
}
