/*
 * Fills the incoming-call overlay for one number. It queries the call log off the main thread, and
 * when a contact matches it shows that contact's name and photo, announces the call and sets
 * IncomingCallWindow.overlayShown. Otherwise it looks up block info for the display form of the
 * number and passes it to IncomingCallWindow.showCallerOverlay. When no local label is found, it
 * asks BlockHelperManager for caller info, and a MessageCursorMapper2 callback shows the overlay
 * again once that result arrives. The contact path sets views after withContext returns, so the
 * caller's coroutine must resume on the main thread.
 */
package app.helpers2


import analytics.AnalyticsLogger
import android.Manifest
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callhelper.FlashlightController
import app.callhelper.SpamAlertNotifier
import app.contact2.CallLogSyncer
import app.helpers.ImageLoader
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getSecondaryLabel
import app.permission.hasPermissions

suspend fun showIncomingCallDialogCoroutine(
    phoneNumberToMatch: String,
    tvSpamName: AppCompatTextView,
    ivAvatar: AppCompatImageView,
    context: Context,
    phoneNumber: String,
    view: View,
) {
    // The call-log query runs on Dispatchers.IO, and only the first match is used, so any further
    // entries for the number are ignored.
    val contacts = withContext(Dispatchers.IO) {
        CallLogSyncer(MyApp.instance).queryByNumber(phoneNumberToMatch)
    }
    val ci = contacts.firstOrNull()
    if (ci != null) {
        // Known contact
        FlashlightController.flashForCaller(1)
        val name = ci.displayName()
        tvSpamName.text = name
        val photoUri = ci.photoUri
        // An empty photo URI falls back to the bundled contact icon instead of passing an empty
        // string to the image loader.
        if (photoUri.isEmpty()) {
            ivAvatar.setImageResource(R.drawable.ic_contact)
        } else {
            ImageLoader.loadImage(
                ivAvatar.getContext(),
                photoUri, ivAvatar,
            )
        }
        val phone = com.blankj.utilcode.util.AppUtils.getAppName()
        // The spoken text names the contact when the display name is non-empty; otherwise it uses
        // the other string resource with the raw phoneNumber in its place.
        val speakText = if (name.isNotEmpty()) {
            context.getString(R.string.incoming, phone, name)
        } else {
            context.getString(
                NPFog.d(2147299874), phone, phoneNumber,
            )
        }
        // Setting overlayShown after this alert means a later showCallerOverlay call only stores
        // its text as the latest instead of alerting again.
        SpamAlertNotifier.alertOnce(1, speakText)
        IncomingCallWindow.overlayShown = true
        AnalyticsLogger.logEvent("incoming_notdefault_show", "contact")
        return
    }

    // Unknown number
    FlashlightController.flashForCaller(2)
    // Look up the caller on the IO dispatcher and update the overlay
    withContext(Dispatchers.IO) {
        // The analytics tag records whether both contact permissions are granted, which separates
        // a number that is absent from contacts from one that could not be checked.
        val tag = if (
            context.hasPermissions(
                *arrayOf(
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                ),
            )
        ) {
            "unknown"
        } else {
            "nocontact"
        }
        AnalyticsLogger.logEvent("incoming_notdefault_show", tag)

        // Block info is keyed by the display form of the number, and the same key marks the number
        // in CallerCallService.callerCache on a local hit.
        val displayNum = phoneNumberToMatch.toDisplayNumber()
        // The lookup result is held in a Ref box shared with the fallback callback, so the
        // callback can replace it with the remote result.
        var boxedInfo = Ref.ObjectRef<CallBlockInfo?>()
        boxedInfo.element = BlockHelperManager.fetchByPhone(displayNum)
        val cachedInfo = boxedInfo.element
        // The overlay is shown even when the local lookup returns null; showCallerOverlay then
        // hides the label line and speaks the number.
        IncomingCallWindow.showCallerOverlay(
            context,
            boxedInfo.element, tvSpamName, phoneNumberToMatch,
        )
        val secondaryLabel = cachedInfo?.let { getSecondaryLabel(it, view.context) }
        // A local record counts as an identification only when it also yields a non-empty
        // secondary label; otherwise the remote fetch starts, and MessageCursorMapper2 applies its
        // result later.
        if (boxedInfo.element != null && !secondaryLabel.isNullOrEmpty()) {
            AnalyticsLogger.logEvent("calling_idbylocal_count", "come")
            AnalyticsLogger.logEvent("callid_success", "come")
            CallerCallService.callerCache[displayNum] = true
        } else {
            BlockHelperManager.fetchCallerInfo(
                displayNum,
                MessageCursorMapper2(
                    boxedInfo, context, tvSpamName, phoneNumberToMatch
                )
            )
        }
    }
}
