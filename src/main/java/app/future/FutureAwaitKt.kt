package app.future

import com.google.common.util.concurrent.ListenableFuture as ObservableFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起当前协程，等待 \[ObservableFuture\]（异步任务的结果对象）完成并返回其结果，而无需阻塞线程。
 *
 * @param <T> \[ObservableFuture\] 的结果类型
 * @param future 要等待的异步任务
 * @return future 的结果；若 future 执行失败，则抛出其原始异常
 */
suspend fun <T : Any> await(future: ObservableFuture<T>): T {
    // The fast path skips suspending entirely when the future has already finished, so an
    // already-completed result never goes through the listener.
    try {
        if (future.isDone) {
            // 如果 future 已经完成，直接取出结果并返回
            return Uninterruptibles.getUninterruptibly(future)
        }
    } catch (e: ExecutionException) {
        // 如果 future 执行过程中抛出异常，则 `e.cause` 包含实际异常，直接抛出
        throw e.cause!!
    }

    // 挂起协程，直到 future 完成

    return suspendCancellableCoroutine { continuation ->
        // 注册监听器 `FutureListener`，当 `future` 完成时触发，恢复协程
        future.addListener(FutureListener(future, continuation), MoreExecutors.directExecutor())
        // 当协程被取消时，同时取消 `future`
        continuation.invokeOnCancellation {
            // Passing false asks the future to cancel without interrupting a thread that is
            // already running it.
            future.cancel(false)
        }
    }
}
