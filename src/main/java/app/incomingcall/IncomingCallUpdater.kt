/*
 * Fills in the incoming-call screen for one call as a suspend function object. It logs what kind
 * of caller is showing and looks up a label record for the display-form number on the IO
 * dispatcher. It stores that record in the shared resultHolder, then renders it on Main through
 * CallerCallService.showCallerInfo. If the record yields a non-blank name, the number is marked as
 * identified. Otherwise, for an unknown number, it requests caller info and renders again when a
 * non-null result arrives.
 */
package app.incomingcall

import analytics.AnalyticsLogger
import android.telecom.Call
import app.permission.ContextPermissionChecker
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.PhoneFormatter
import app.helpers2.MessageTextUtils
import blockhelper.BlockHelperManager
import call.model.CallContact
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getFirstNonBlankText

class IncomingCallUpdater(
    private val contactInfo: CallContact,
    private val service: CallerCallService,
    private val resultHolder: Ref.ObjectRef<CallBlockInfo?>,
    private val rootView: View,
    private val nameView: AppCompatTextView,
    private val call: Call,
    private val photoView: AppCompatImageView,
    private val avatarView: ImageFilterView,
    private val layout: ConstraintLayout,
    private val numberView: AppCompatTextView
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Example: a saved contact logs "contact"; an "Unknown" number logs "unknown" when both
        // contact permissions are granted and "nocontact" otherwise.
        val analytics = if (contactInfo.numberLabel == "Unknown") {
            if (ContextPermissionChecker.hasPermissions(
                    service, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"
                )
            ) "unknown" else "nocontact"
        } else "contact"
        AnalyticsLogger.logEvent("incoming_show", analytics)

        // This display-form number is the key for both lookups and for identifiedNumbers, so all
        // three agree.
        val uiNumber = MessageTextUtils.toDisplayNumber(contactInfo.number)

        val finalLabel = withContext(Dispatchers.IO) {
            BlockHelperManager.fetchByPhone(uiNumber)
        }
        // Written before rendering, even when null, so holders of the same Ref see this lookup's
        // outcome.
        resultHolder.element = finalLabel

        // Computed once from the raw number and reused by both renders.
        val tokenName = PhoneFormatter.joinParts(PhoneFormatter.describeNumber(service, contactInfo.number), ",")

        withContext(Dispatchers.Main) {
            CallerCallService.showCallerInfo(
                service,
                contactInfo,
                finalLabel,
                nameView,
                call,
                photoView,
                avatarView,
                layout,
                numberView,
                tokenName
            )
        }

        // A missing record gives null here, which sends control to the unknown-number branch.
        val nameDomain = finalLabel?.let { getFirstNonBlankText(it, rootView.context) }
        if (!nameDomain.isNullOrEmpty()) {
            AnalyticsLogger.logEvent("calling_idbylocal_count", "come")
            AnalyticsLogger.logEvent("callid_success", "come")
            CallerCallService.identifiedNumbers.put(uiNumber, true)

        } else if (contactInfo.numberLabel == "Unknown") {
            // No local match for an unknown number: ask for caller info and refresh the UI when it arrives
            withContext(Dispatchers.IO) {
                // The callback overwrites resultHolder even with null, but only a non-null result
                // triggers a second render.
                BlockHelperManager.fetchCallerInfo(uiNumber) { callerInfo ->
                    resultHolder.element = callerInfo
                    if (callerInfo != null) {
                        // Launched in the app-wide scope, so invoke does not wait for it; it
                        // renders whatever resultHolder holds when it runs.
                        MyApp.instance.appScope.launch {
                            CallerCallService.showCallerInfo(
                                service,
                                contactInfo,
                                resultHolder.element,
                                nameView,
                                call,
                                photoView,
                                avatarView,
                                layout,
                                numberView,
                                tokenName
                            )
                        }
                    }
                }
            }
        }
    }
}
