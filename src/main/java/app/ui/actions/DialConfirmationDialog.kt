/*
 * Shows a confirmation dialog before dialling one number. initViews looks the number up through
 * CallLogSyncer on the IO dispatcher, then fills the prompt text and avatar and primes
 * SpamAlertNotifier and TtsManager. initData sizes the dialog and wires its three click targets to
 * action objects. dismiss undoes the shared state by clearing SpamAlertNotifier.lastNumber and
 * releasing TtsManager.
 */
package app.ui.actions

import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsLogger
import app.ads.dialog.BindingDialog
import app.base.AppMVVMActivity
import app.base.PhoneGrantCallback
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsInitCallback
import app.callhelper.TtsManager
import app.contact2.CallLogSyncer
import app.db.model.ContactInfo
import app.helpers.ImageLoader2
import app.helpers2.MessageTextUtils
import app.listeners.ClickUtils
import app.ui.binding.ProfileCardBinding2


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onConfirm receives false from ActionDispatcher kind 0 when valueText is clicked.
 */
class DialConfirmationDialog(
    val host: AppMVVMActivity<*, *>,
    val phoneNumber: String,
    val onConfirm: PhoneGrantCallback?,
) : BindingDialog<ProfileCardBinding2>(host, @Suppress("UNCHECKED_CAST") (BindingInflaters(0) as (android.view.LayoutInflater) -> ProfileCardBinding2)) {

    /**
     * This stays null until the lookup finishes, and it remains null when no record matches the
     * number.
     */
    var numberInfo: ContactInfo? = null

    override fun initViews() {
        // The coroutine belongs to the host's lifecycle, so dismissing the dialog does not cancel
        // a lookup still in flight.
        host.lifecycleScope.launch {
            numberInfo = withContext(Dispatchers.IO) {
                CallLogSyncer(host).findByNumber(phoneNumber).firstOrNull()
            }
            val bi2 = binding
            // Failures while filling the views are captured by runCatching and not rethrown,
            // leaving the dialog partly filled.
            runCatching {
                val info = numberInfo
                if (info == null) {
                    val content = this@DialConfirmationDialog.activity.getString(2131954164, phoneNumber)
                    bi2.actionText.text = content
                    // The digits are separated with ", ", so "123" becomes "1, 2, 3" inside the
                    // stored prompt.
                    SpamAlertNotifier.lastNumber = content.replace(phoneNumber, phoneNumber.toCharArray().joinToString())
                    SpamAlertNotifier.alerted = false
                    TtsManager.init(TtsInitCallback(false, false, null))
                    return@launch
                }
                // Keeps only non-blank name parts. For example, a blank prefix, "Ann", a blank
                // middle name and "Lee" give "Ann Lee".
                val name = listOf(info.prefix, info.firstName, info.middleName, info.surname).filter { it.isNotBlank() }.joinToString(" ")
                // Without a display name, fall back to the first known number
                val phoneStr = if (!name.isBlank()) name else info.phoneNumbers.firstOrNull()?.normalizedNumber ?: ""
                val content = this@DialConfirmationDialog.activity.getString(2131954164, phoneStr)
                bi2.actionText.text = content
                // Only a bare number is split into separate digits; a real name is stored
                // unchanged.
                SpamAlertNotifier.lastNumber = if (name.isBlank()) content.replace(phoneStr, phoneStr.toCharArray().joinToString()) else content
                SpamAlertNotifier.alerted = false
                TtsManager.init(TtsInitCallback(false, false, null))
                // A stored photo URI is loaded with a fallback drawable; without one, an avatar is
                // generated from the display text.
                if (info.photoUri.isNotEmpty()) {
                    ImageLoader2.load(this@DialConfirmationDialog.host, info.photoUri, bi2.avatarImage, 2131233057)
                } else {
                    bi2.avatarImage.setImageDrawable(MessageTextUtils.createAvatar(phoneStr, false))
                }
            }
        }
    }

    /**
     * Clears the shared prompt and releases text-to-speech after the base dismissal, undoing what
     * initViews set up.
     */
    override fun dismiss() {
        super.dismiss()
        SpamAlertNotifier.lastNumber = ""
        TtsManager.release()
    }

    override fun initData() {
        val bi2 = binding
        // Sizes the dialog from a dimension resource before the show event is logged.
        setDialogLayout(this, this.activity.resources.getDimensionPixelSize(2131167115))
        AnalyticsLogger.logEvent("dial_confirm_show")
        ClickUtils.setOnClick(bi2.titleText, UiActionHandler(this, 0))
        ClickUtils.setOnClick(bi2.subtitleText, SwitchFunction(this, 0))
        ClickUtils.setOnClick(bi2.valueText, ActionDispatcher(this, 0))
    }
}
