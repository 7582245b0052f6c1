package app.msg.thread

import android.telephony.SmsMessage
import app.ui.binding.DetailBinding
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity

/**
 * The composer's text watcher: each change drops the pending draft, updates the send button and shows
 * "remaining units/parts" of the SMS the text makes in [binding]'s title text.
 */
class ThreadInputCounter(private val activity: ThreadActivity, private val binding: DetailBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.pendingDraft = null
        activity.updateSendState()
        // With 7-bit encoding off, calculateLength gives the parts in [0] and the remaining units in [2].
        val counts = SmsMessage.calculateLength(text, false)
        binding.titleText.text = "${counts[2]}/${counts[0]}"
    }
}
