/*
 * Holds the process-wide overlay state and turns caller block info into a spoken announcement and
 * a visible label. showCallerOverlay builds the announcement text and alerts through
 * SpamAlertNotifier while overlayShown is false; after that it only stores the text as the latest.
 * It then switches to the main thread to update the label. overlayShown is shared with
 * showIncomingCallDialogCoroutine, and dismissOverlay animates away whatever view is held in
 * overlayView.
 */
package app.helpers2


import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import app.helpers.AppFeatureUtils
import app.helpers.PhoneFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getPrimaryLabel
import ui.cardlabel.getSecondaryLabel

object IncomingCallWindow {
    /** The on-screen call-info overlay, if one is shown. */
    @SuppressLint("StaticFieldLeak")
    var overlayView: View? = null

    /** Set once the first caller alert has been announced. */
    var overlayShown = false

    // ── Caller overlay: announces and shows the caller info ──────────────
    suspend fun showCallerOverlay(
        context: Context,
        callInfo: CallBlockInfo?,
        tvSpamName: AppCompatTextView,
        phoneNumber: String,
    ) {
        // Derive display data from CallBlockInfo
        val info = callInfo
        // The primary label goes to the on-screen line and the secondary label goes to speech;
        // both are null when no info is given.
        val primaryLabel = info?.let { getPrimaryLabel(it, context) }
        val secondaryLabel = info?.let { getSecondaryLabel(it, context) }

        // joinToString with its default separator spells out the number digit by digit, for
        // example "123" becomes "1, 2, 3", so speech reads single digits.
        val numberText = phoneNumber.toCharArray().joinToString()

        val ttsConfig = AppFeatureUtils.getTtsConfig()
        val phone = com.blankj.utilcode.util.AppUtils.getAppName()
        // The label is spoken only when it is non-empty and the TTS config enables aiRecognize;
        // otherwise the number is spoken, preceded by the place name found from its country ISO
        // when ttsConfig.place is set.
        val spamName = if (!secondaryLabel.isNullOrEmpty() && ttsConfig.aiRecognize) {
            context.getString(2131954186, phone, secondaryLabel)
        } else {
            val rawInput = phoneNumber
            val countryCodeISO = PhoneFormatter.getCountryIso(context, rawInput)
            val formattedRaw = PhoneFormatter.getPlaceName(countryCodeISO)

            context.getString(
                NPFog.d(2147299874),
                phone, if (ttsConfig.place) "$formattedRaw $numberText" else numberText,
            )
        }
        // The first announcement alerts. Later ones, such as a remote result arriving after the
        // local one, only replace the stored last text without a second alert.
        if (!overlayShown) {
            SpamAlertNotifier.alertOnce(2, spamName)
            overlayShown = true
        } else {
            SpamAlertNotifier.lastNumber = spamName
            TtsManager.lastText = spamName
        }
        // Update the caller label on the main thread
        withContext(Dispatchers.Main) {
            // View updates must run on the main thread, because this method is called from within
            // the IO dispatcher.
            showCallInfo(primaryLabel, tvSpamName)
        }
    }

    /** Shows the caller's label (spam category, name...) in the overlay's caller line; hidden without one. */
    fun showCallInfo(label: String?, tvSpamName: AppCompatTextView) {
        if (label.isNullOrEmpty()) {
            tvSpamName.visibility = View.GONE
        } else {
            tvSpamName.text = label
            tvSpamName.visibility = View.VISIBLE
        }
    }

    // ── Overlay dismissal ───────────────────────────────────────────────
    @JvmStatic
    fun dismissOverlay(context: Context, bLog: Boolean) {
        // Any exception during dismissal is caught and printed, so a failure here does not reach
        // the caller.
        try {
            // With no overlay recorded there is nothing to dismiss, and the close event is not
            // logged either.
            val view = overlayView ?: return
            // The removal animation is posted only for a view still attached to a window, while
            // the close event is logged whenever bLog is set and a view exists.
            if (view.windowToken != null && view.isAttachedToWindow) {
                view.post { AnimationHelper.slideUpAndRemoveOverlay(context, view) }
            }
            if (bLog) {
                AnalyticsLogger.logEvent("incoming_notdefault_close")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
