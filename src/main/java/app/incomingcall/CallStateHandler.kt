/*
 * Receives the result of a contact lookup for an incoming call and, if it still applies, refreshes
 * the incoming-call overlay. The refresh is done by an IncomingCallUpdater that runs in the
 * app-wide coroutine scope. It is handed the service, the overlay views and the shared
 * selectContact holder.
 */
package app.incomingcall

import android.telecom.Call
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callhelper.CallServiceHolder
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import call.model.CallContact
import ui.cardlabel.CallBlockInfo

class CallStateHandler(
    private val call: Call?,
    private val service: CallerCallService,
    private val selectContact: Ref.ObjectRef<CallBlockInfo?>,
    private val changeContactView: View,
    private val inCallPinTextView: AppCompatTextView,
    private val setOverlayCallNum: AppCompatImageView,
    private val profileImageView: ImageFilterView,
    private val md: ConstraintLayout,
    private val callTypeLabel: AppCompatTextView,
) : Function1<CallContact?, Unit> {

    override fun invoke(contact: CallContact?) {
        // Results for a call that has since been replaced or ended are ignored, as are results
        // when this handler has no call or the contact is null.
        if (call != null && call == CallServiceHolder.call) {
            contact?.let {
                // The scope belongs to the application, not the views, and the update runs after
                // invoke has returned.
                MyApp.instance.appScope.launch {
                    // The selectContact holder passed here is the same kind of Ref that the click
                    // handlers read through element when tapped.
                    val incomingCallUpdater = IncomingCallUpdater(
                        contactInfo = it,
                        service = service,
                        resultHolder = selectContact,
                        rootView = changeContactView,
                        call = call,
                        nameView = inCallPinTextView,
                        photoView = setOverlayCallNum,
                        avatarView = profileImageView,
                        layout = md,
                        numberView = callTypeLabel
                    )
                    incomingCallUpdater.invoke()
                }

            }
        }
    }
}
