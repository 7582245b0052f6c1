package app.helpers2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a loaded list to its callback from the coroutine it is launched in (the click dispatcher
 * launches it on the IO dispatcher, so the callback must not touch views).
 */
class ContactLoadBlock(
    private val list: List<*>,
    private val callback: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback(list)
}
