package app.incomingcall

import android.view.View
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.jvm.internal.Ref
import ui.cardlabel.CallBlockInfo

/**
 * Opens the call screen with mode 0 and source 2, the last argument true, then hides the overlay.
 */
class AnswerClickHandler(private val service: CallerCallService, private val view: View, private val selectContact: Ref.ObjectRef<CallBlockInfo?>) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val intent = CallActivity.IntentFactory.createIntent(0, 2, view.context, selectContact.element, true)
        service.startActivity(intent)
        service.hideCallWindow(true)
    }
}
