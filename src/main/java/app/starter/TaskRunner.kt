package app.starter

import android.os.Handler
import android.os.Looper

/** Hands start-up tasks that must touch main-thread state (LiveData observers) to the main thread. */
object TaskRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun submit(task: Runnable) {
        mainHandler.post(task)
    }
}
