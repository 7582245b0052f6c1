package app.events

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs posted work (file reads, image compression, call-log deletes) off the main thread; each
 * task posts its own result back to the views it updates.
 */
object EventBus {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun post(task: Function0<*>) {
        executor.execute { task.invoke() }
    }
}
