package app.threads

import android.os.Looper

/** Runs message work (storing, status updates) off the main thread. */
object BackgroundRunner {
    /** Runs [action] here when already off the main thread, else on a new thread. */
    @JvmStatic
    fun ensureBackgroundThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { action() }.start()
        } else {
            action()
        }
    }
}
