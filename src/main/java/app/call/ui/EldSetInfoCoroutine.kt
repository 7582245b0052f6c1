/*
 * Looks up the number's first matching contact off the main thread, stores it in contactInfo, and
 * shows the content view or the empty view depending on whether one was found.
 */
package app.call.ui

import app.contact2.CallLogSyncer
import app.helpers2.MessageTextUtils
import app.helpers2.ViewUtils
import app.helpers2.formatPhoneNumber
import app.helpers2.setVisible
import app.ui.binding.ContactItemBinding2
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EldCallEndActivity.setInfo(binding: ContactItemBinding2, number: String) {
    contactInfo = withContext(Dispatchers.IO) {
        CallLogSyncer(MyApp.instance).findByNumber(number).firstOrNull()
    }
    val info = contactInfo
    binding.emptyView.setVisible(info == null)
    binding.contentView.setVisible(info != null)
    if (info != null) {
        binding.numberText.text = info.displayName()
    } else {
        // Without a contact, the activity's phoneNumber is formatted instead of the number
        // argument, and a null phoneNumber leaves the text null.
        binding.numberText.text = phoneNumber?.let { formatPhoneNumber(it) }
    }
}
