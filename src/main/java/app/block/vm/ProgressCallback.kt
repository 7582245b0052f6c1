package app.block.vm

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears a spam-data package download's progress in percent: 100 ends the waiting download, -1
 * fails it.
 */
internal class ProgressCallback(
    private val viewModel: BlockViewModel,
    private val continuation: CancellableContinuation<Unit>,
) {
    operator fun invoke(percentage: Int) {
        if (!continuation.isActive) return
        if (percentage < 0) {
            continuation.resumeWithException(IOException("download of a spam-data package failed"))
        } else if (percentage >= 100) {
            continuation.resume(Unit)
        }
    }
}
