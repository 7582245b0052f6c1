package helpers2

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.calllog.model.SIMAccount
import app.contacts.Recipient
import app.db.model.CommMessage
import app.helpers2.ConversationHelper
import kotlin.jvm.internal.Ref
import org.gorilla.commons.models.PhoneNumber

/**
 * Reads the row of MessageChecker's newest-SMS query (columns _id, body, type, address, date, read,
 * thread_id, sub_id, status) into a [CommMessage], kept in [latestRef] and under its address in
 * [addressCache]. The sender's name and photo come from the contacts. A sub_id that names none of
 * [simCards] is kept as -1 (no known SIM).
 */
class LatestSmsCallback(
    private val addressCache: HashMap<String, CommMessage>,
    private val context: Context,
    private val simCards: ArrayList<SIMAccount>,
    private val latestRef: Ref.ObjectRef<CommMessage?>,
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        val address = cursor.getString(3) ?: ""
        val type = cursor.getInt(2)
        val (name, photo) = ConversationHelper.lookupContact(context, address)
        val recipient = Recipient(0, 0, name, photo, arrayListOf(PhoneNumber(address, 0, "", address)), ArrayList(), ArrayList())
        val inbox = type == Telephony.Sms.MESSAGE_TYPE_INBOX
        val subId = cursor.getInt(7)
        val message = CommMessage(
            cursor.getLong(0), cursor.getString(1) ?: "", type, cursor.getInt(8), arrayListOf(recipient),
            (cursor.getLong(4) / 1000L).toInt(), cursor.getInt(5) == 1, cursor.getLong(6), false, null,
            if (inbox) address else "", if (inbox) name else "", if (inbox) photo else "",
            if (simCards.any { it.id == subId }) subId else -1, false,
        )
        addressCache[address] = message
        latestRef.element = message
        return Unit
    }
}
