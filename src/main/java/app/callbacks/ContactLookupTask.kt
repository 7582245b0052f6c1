package app.callbacks

import app.contact2.CallLogSyncer
import app.db.model.CallHistory
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The call-log path of [ContactDetailActivity] (ViewCallback kind 1), launched in the activity's
 * lifecycle scope: shows the saved contact with the call's number, else the call-log entry itself.
 * [startTime] is when the lookup began and [completion] the launcher's slot; neither is used.
 */
class ContactLookupTask(
    private val callLog: CallHistory,
    @Suppress("UNUSED_PARAMETER") startTime: Long,
    private val activity: ContactDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contact = withContext(Dispatchers.IO) {
            CallLogSyncer(MyApp.instance).findByNumber(callLog.phoneNumber).firstOrNull()
        }
        if (contact != null) {
            activity.contactInfo = contact
            activity.bindContact()
        } else {
            activity.callHistory = callLog
            activity.showCallLogProfile()
        }
    }
}
