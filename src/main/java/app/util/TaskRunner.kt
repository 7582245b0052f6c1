package app.util

import android.os.Handler
import android.os.Looper

/**
 * Hands tasks that touch main-thread state (LiveData observers) from background work to the main
 * thread.
 */
object TaskRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) {
        mainHandler.post(task)
    }

    /** The start-up's name for [execute]. */
    @JvmStatic
    fun submit(task: Runnable) = execute(task)
}
