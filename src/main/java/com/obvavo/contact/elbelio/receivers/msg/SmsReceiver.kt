package com.obvavo.contact.elbelio.receivers.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.helpers2.isInBlockList
import app.helpers2.toDisplayNumber
import blockhelper.BlockHelperManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sms.mms.HandleMessageCoroutine
import ui.cardlabel.isDateShown

/**
 * Receives each incoming SMS while the app is the default SMS app (SMS_DELIVER): joins its parts,
 * and [HandleMessageCoroutine] stores it in its thread and notifies, or, for a blocked sender
 * (the same checks as an incoming MMS), shows the block reminder instead.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        if (parts.isNullOrEmpty()) return
        val first = parts[0]
        val address = first.originatingAddress ?: ""
        val subject = first.pseudoSubject ?: ""
        val status = first.status
        val body = parts.joinToString("") { it.messageBody ?: "" }
        // The network's time is kept unless it lies in the future.
        val date = minOf(first.timestampMillis, System.currentTimeMillis())
        val subscriptionId = intent.getIntExtra("subscription", -1)
        val appContext = context.applicationContext
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val threadId = Telephony.Threads.getOrCreateThreadId(appContext, address)
                val number = address.toDisplayNumber()
                val blocked = BlockHelperManager.isAutoBlockOn() ||
                    BlockHelperManager.isPhoneInBlockedRegion(number) ||
                    BlockHelperManager.fetchByPhone(number).isDateShown() ||
                    isInBlockList(appContext, address)
                @Suppress("UNCHECKED_CAST")
                val handle = HandleMessageCoroutine(
                    appContext, address, subject, body, date, threadId, subscriptionId, status, !blocked, null
                ) as suspend CoroutineScope.() -> Unit
                handle(this)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pending.finish()
            }
        }
    }
}
