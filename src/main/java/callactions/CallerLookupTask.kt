package callactions

import android.telecom.Call
import app.call.ui.updateCallContactInfo
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Finds who is on [call] ([number], seen at [callTime]) among the contacts and fills the call
 * screen's caller, avatar and caller views from it (see updateCallContactInfo).
 */
class CallerLookupTask(
    val number: String,
    val callTime: Long,
    val activity: CallActivity,
    val call: Call?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val call = call ?: return
        updateCallContactInfo(number, callTime, activity, call)
    }
}
