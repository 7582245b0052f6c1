package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [ComposeViewModel.clear] as a coroutine body (the thread screen's delete action launches it). */
class ComposeClearCoroutine(
    private val controller: ComposeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.clear()
    }
}
