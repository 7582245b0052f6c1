package com.obvavo.contact.elbelio.receivers.msg

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import app.threads.BackgroundRunner
import sms.mms.SmsDeliveredAction
import sms.mms.SmsStatusReceiver

/**
 * Hears the delivery report of an SMS and stores its status on the message; the intent's data is
 * the message's content URI and its "pdu" extra the report.
 */
class SmsStatusDeliveredReceiver : SmsStatusReceiver() {

    /** The status read from the last report, or -1 when there was none to read. */
    @JvmField
    var deliveryStatus: Int = -1

    override fun handleSmsSent(context: Context, intent: Intent, resultCode: Int) {}

    override fun handleSmsDelivered(context: Context, intent: Intent, resultCode: Int) {
        val uri = intent.data ?: return
        val messageId = try {
            ContentUris.parseId(uri)
        } catch (e: Exception) {
            return
        }
        deliveryStatus = -1
        val pdu = intent.getByteArrayExtra("pdu")
        if (pdu != null) {
            val report = SmsMessage.createFromPdu(pdu, intent.getStringExtra("format"))
            if (report != null) deliveryStatus = report.status
        }
        BackgroundRunner.ensureBackgroundThread(SmsDeliveredAction(this, context, messageId))
    }
}
