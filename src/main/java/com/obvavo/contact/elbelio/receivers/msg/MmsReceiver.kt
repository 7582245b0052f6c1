package com.obvavo.contact.elbelio.receivers.msg

import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.contacts.Recipient
import app.db.model.Attachment
import app.db.model.CommMessage
import app.db.model.CommMessageAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gorilla.commons.models.PhoneNumber
import sms.mms.receiveMms

/**
 * Hears that an incoming MMS has been downloaded into the system provider (the intent's data is
 * its content://mms URI; without one, the newest MMS of the inbox): reads its sender, text and
 * attachments and hands it to [receiveMms], which stores and notifies or, for a blocked sender,
 * drops it with a block reminder.
 */
class MmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val message = readMms(appContext, intent.data) ?: return@launch
                receiveMms(message.senderPhoneNumber, this@MmsReceiver, appContext, message, message.id.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pending.finish()
            }
        }
    }

    /** Shows the MMS as received: its notification (with the first picture when [loadImage]) and its thread. */
    suspend fun handleMmsMessage(context: Context, message: CommMessage, address: String, loadImage: Boolean) {
        sms.mms.handleMmsMessage(loadImage, message, context, address)
    }

    private fun readMms(context: Context, uri: Uri?): CommMessage? {
        val resolver = context.contentResolver
        val selection = if (uri != null) "_id = ?" else "msg_box = ?"
        val args = arrayOf(if (uri != null) ContentUris.parseId(uri).toString() else "1")
        resolver.query(MMS_URI, arrayOf("_id", "thread_id", "date", "read", "sub_id", "msg_box"), selection, args, "date DESC")?.use { c ->
            if (!c.moveToFirst()) return null
            val id = c.getLong(0)
            val address = readSender(context, id)
            val attachments = ArrayList<Attachment>()
            val text = StringBuilder()
            resolver.query(Uri.parse("content://mms/$id/part"), arrayOf("_id", "ct", "text", "name"), null, null, null)?.use { p ->
                while (p.moveToNext()) {
                    val type = p.getString(1) ?: continue
                    when {
                        type == "text/plain" -> text.append(p.getString(2) ?: "")
                        type == "application/smil" -> {}
                        else -> attachments.add(Attachment(null, id, "content://mms/part/${p.getLong(0)}", type, 0, 0, p.getString(3) ?: ""))
                    }
                }
            }
            val recipient = Recipient(0, 0, address, "", arrayListOf(PhoneNumber(address, 0, "", address)), ArrayList(), ArrayList())
            // The provider keeps MMS dates in seconds.
            return CommMessage(
                id, text.toString(), c.getInt(5), -1, arrayListOf(recipient), c.getInt(2), c.getInt(3) == 1,
                c.getLong(1), true, CommMessageAttachment(id, text.toString(), attachments), address, "", "",
                c.getInt(4), false
            )
        }
        return null
    }

    /** The sender's number (address type 137, "from"), or "" when the provider has none. */
    private fun readSender(context: Context, id: Long): String {
        context.contentResolver.query(Uri.parse("content://mms/$id/addr"), arrayOf("address"), "type = ?", arrayOf("137"), null)?.use {
            if (it.moveToFirst()) return it.getString(0) ?: ""
        }
        return ""
    }

    companion object {
        private val MMS_URI: Uri = Uri.parse("content://mms")

        /** Drops an MMS from a blocked sender: removes it from the provider, then shows the block reminder. */
        @JvmStatic
        suspend fun handleBlockedMms(receiver: MmsReceiver, context: Context, message: CommMessage, id: Int, address: String) {
            try {
                context.contentResolver.delete(ContentUris.withAppendedId(MMS_URI, id.toLong()), null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            receiver.handleMmsMessage(context, message, address, false)
        }
    }
}
