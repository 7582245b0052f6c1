package com.obvavo.contact.elbelio.receivers.msg

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import app.threads.BackgroundRunner
import sms.mms.SmsSentAction
import sms.mms.SmsStatusReceiver

/**
 * Hears whether an SMS that [app.sync.util.SmsSender] handed to the radio went out, and stores the
 * outcome as the message's type. The intent's data is the message's content URI.
 */
class SmsStatusSentReceiver : SmsStatusReceiver() {

    override fun handleSmsSent(context: Context, intent: Intent, resultCode: Int) {
        val uri = intent.data ?: return
        val messageId = try {
            ContentUris.parseId(uri)
        } catch (e: Exception) {
            return
        }
        BackgroundRunner.ensureBackgroundThread(SmsSentAction(resultCode, this, context, messageId))
    }

    override fun handleSmsDelivered(context: Context, intent: Intent, resultCode: Int) {}
}
