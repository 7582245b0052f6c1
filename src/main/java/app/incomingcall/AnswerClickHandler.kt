package app.incomingcall

import android.view.View
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.jvm.internal.Ref
import ui.cardlabel.CallBlockInfo

/**
 * Opens the call screen for the selected caller with the answer flag set, then hides the overlay.
 */
class AnswerClickHandler(private val service: CallerCallService, private val view: View, private val selectContact: Ref.ObjectRef<CallBlockInfo?>) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val intent = CallActivity.newIntent(view.context, contact = selectContact.element, flag = true)
        service.startActivity(intent)
        service.hideOverlay(true)
    }
}
