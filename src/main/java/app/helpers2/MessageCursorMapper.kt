/*
 * Defines two function objects used as callbacks. MessageCursorMapper runs once per row of an SMS
 * cursor: it skips rows that have no usable address or whose address is blocked, caching the
 * blocked check per address in the shared seen map. For every other row it appends a CommMessage
 * with the contact's name and photo to the list held in outLive. MessageCursorMapper2 receives the
 * result of a remote caller lookup, stores it in the Ref box shared with
 * showIncomingCallDialogCoroutine, and, when the result is non-null, launches showCallerOverlay
 * again in the application scope.
 */
package app.helpers2

import android.content.Context
import android.database.Cursor
import androidx.appcompat.widget.AppCompatTextView
import app.db.model.CommMessage
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.launch
import app.contacts.Recipient
import org.gorilla.commons.models.PhoneNumber
import kotlin.jvm.internal.Ref
import ui.cardlabel.CallBlockInfo

// ────────────────────────── Helper: Message Mapper ──────────────────────────
class MessageCursorMapper : (Cursor) -> Unit {
    private val seen: HashMap<String, Boolean>
    private val ctx: Context
    private val blockedAddresses: ArrayList<String>
    private val outLive: Ref.ObjectRef<ArrayList<CommMessage>>

    constructor(
        seen: HashMap<String, Boolean>, ctx: Context,
        blockedAddresses: ArrayList<String>, outLive: Ref.ObjectRef<ArrayList<CommMessage>>,
    ) {
        this.seen = seen
        this.ctx = ctx
        this.blockedAddresses = blockedAddresses
        this.outLive = outLive
    }

    override fun invoke(cursor: Cursor) {
        val rawThreadAddr = cursor.getStringValueOrNull("address") ?: return
        val addr = rawThreadAddr.toDisplayNumber() ?: return
        // getOrPut runs the blocked check once per address, so later rows from the same address
        // reuse the answer cached in seen.
        val isBlocked = seen.getOrPut(addr) {
            isBlockedAddress(
                addr,
                blockedAddresses,
            )
        }
        if (isBlocked) return
        val id = cursor.getLongValue("_id")
        val body = cursor.getStringValue("body")
        val type = cursor.getIntValue("type")
        val (cName, cPhoto) = lookupNamePhoto(ctx, addr)
        val thumb = cPhoto ?: ""
        // The date column is divided by 1000 and truncated to Int, so a value of 5000 becomes 5.
        val date = (cursor.getLongValue("date") / 1000L).toInt()
        val read = cursor.getIntValue("read") == 1
        val threadId = cursor.getLongValue("thread_id")
        val subId = cursor.getIntValue("sub_id")
        val status = cursor.getIntValue("status")
        // The address is split on '|' into one recipient per part, each with its own looked-up
        // name, while every recipient reuses the thumbnail of the whole address.
        val rcps = addr.split("|").map {
            val ph = PhoneNumber(it, 0, "", it)
            val (n, _) = lookupNamePhoto(ctx, it)
            Recipient(0, 0, n, thumb, arrayListOf(ph), arrayListOf(), arrayListOf())
        }
        val msg = CommMessage(
            id, body ?: "", type, status, ArrayList(rcps), date, read, threadId,
            false, null, addr, cName, thumb, subId, false,
        )
        // Messages are appended to the list inside the Ref box, so the caller reads them through
        // outLive.element once the cursor has been drained.
        outLive.element += msg
    }
}

class MessageCursorMapper2 : (CallBlockInfo?) -> Unit {
    private val ref: Ref.ObjectRef<CallBlockInfo?>
    private val context: Context
    private val tv: AppCompatTextView
    private val phoneNumber: String

    constructor(
        boxedInfo: Ref.ObjectRef<CallBlockInfo?>, context: Context,
        tv: AppCompatTextView, phoneNumber: String,
    ) {
        this.ref = boxedInfo
        this.context = context
        this.tv = tv
        this.phoneNumber = phoneNumber
    }

    override fun invoke(result: CallBlockInfo?) {
        // Storing the result in the shared box replaces the local lookup result held by
        // showIncomingCallDialogCoroutine.
        ref.element = result as CallBlockInfo?
        val info = ref.element
        if (info != null) {
            // Show the fetched caller info in the overlay
            MyApp.instance.appScope.launch {
                IncomingCallWindow.showCallerOverlay(
                    context,
                    ref.element, tv, phoneNumber,
                )
            }
        }
        return Unit
    }
}
