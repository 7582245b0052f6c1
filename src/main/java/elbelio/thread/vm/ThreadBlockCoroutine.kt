package elbelio.thread.vm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks or unblocks the numbers of a thread from its header switch: saves the new block state
 * (mark type -1, none) for the participants, and the block status follows once it is stored.
 */
class ThreadBlockCoroutine(
    private val threadId: Long,
    private val block: Boolean,
    private val viewModel: ThreadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tels = ArrayList(viewModel.participants)
        if (tels.isEmpty()) return
        viewModel.updateBlockState(if (block) 1 else 0, -1, tels) {
            viewModel.loadingFlag.postValue(block)
        }
    }
}
