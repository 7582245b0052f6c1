package app.analytics

import app.calllog.model.EventMessage
import app.eventbus.EventBusProvider
import app.pricing.util.UserInfo

/** Tells the screens that show the user's card (observers of [EventMessage]) that the logged-in user changed. */
object LoginNotifier {
    fun dispatch(user: () -> UserInfo?) {
        EventBusProvider.getInstance()?.postEvent(EventMessage(user()), EventMessage::class.java.name)
    }
}
