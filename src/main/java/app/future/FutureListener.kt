package app.future

import com.google.common.util.concurrent.ListenableFuture as ObservableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 一个实现了 \[Runnable\]（可执行任务）的类，用于监听 \[ObservableFuture\] 任务的完成情况，
 * 并在 future 完成后恢复挂起的协程。
 *
 * @param future 该监听器监听的 \[ObservableFuture\] 实例，代表一个异步任务
 * @param continuation \[CancellableContinuation\] 用于恢复协程执行
 */
class FutureListener<T : Any>(
    val future: ObservableFuture<T>,
    val continuation: CancellableContinuation<T>
) : Runnable {
    /**
     * This runs on whatever thread completes the future, because it is registered with
     * DirectExecutor, so it must stay short.
     */
    override fun run() {
        // 如果 `future` 被取消了，就直接取消 `continuation`，取消时不带异常
        if (future.isCancelled) {
            // Cancelling the future turns into coroutine cancellation rather than a thrown
            // exception, so the caller sees CancellationException.
            continuation.cancel()
        } else {
            // The not-cancelled branch only runs after completion, so getResult is not expected to
            // block here; a failed future arrives as ExecutionException.
            try {
                // 获取 `future` 的结果，并恢复 `continuation`，让协程继续执行
                continuation.resume(Uninterruptibles.getUninterruptibly(future))
            } catch (exception: ExecutionException) {
                // 真正的异常在 `exception.cause` 里，用它恢复协程
                continuation.resumeWithException(exception.cause!!)
            }
        }
    }
}
