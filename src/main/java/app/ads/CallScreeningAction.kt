/*
 * Acts as a one-argument callback whose meaning depends on kind, and casts the three untyped
 * constructor values differently in each branch. Kind 0 starts a ScreeningCoroutine on the given
 * scope and publishes its Job through a shared reference. Any other kind hands a screening
 * decision for a call to the service.
 */
package app.ads

import android.telecom.Call
import app.ads.model.AdInfo
import strategy.AdBidManager
import com.obvavo.contact.elbelio.services.CallerCallScreeningService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class CallScreeningAction(
    private val service: Any?,
    private val details: Any?,
    private val callId: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val advert = arg as AdInfo
                val cacheKey = callId as AdBidManager<*>
                // async starts at once, and putting the Job in the ObjectRef lets whoever holds
                // that reference wait on it or cancel it.
                val launchedJob = (details as CoroutineScope).async { ScreeningCoroutine(cacheKey, advert).invokeSuspend(Unit) }
                (service as Ref.ObjectRef<Job?>).element = launchedJob
            }
            else -> {
                // An arg of true gives rejectCall false and false gives true; the local details
                // below is the phone number and shadows the field, so the Call.Details comes from
                // this.details.
                val shouldDisallow = (arg as Boolean).not()
                val details = callId as String
                (service as CallerCallScreeningService).applyDefaultScreeningDecision(
                    details = this.details as Call.Details,
                    phoneNumber = details,
                    allowCall = true,
                    rejectCall = shouldDisallow,
                )
            }
        }
    }
}
