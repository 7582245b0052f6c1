package callactions

import app.helpers.AppFeatureUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background load of the call screen; [kind] 2 reads the caller type list, whose names the
 * caller's status text is built from.
 */
class PhoneTypeLoad(
    val kind: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> AppFeatureUtils.loadCallerList(false)
        }
    }
}
