package app.dispatch

import app.listeners.ToastUtilsKt.showToastText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

/**
 * Deletes the selected message ids of a [MessageFragment] on the IO dispatcher, then shows a
 * toast on the fragment's activity (if still attached) and calls [MessageFragment.handleBackPress].
 */
class DeleteMessagesContinuation(
    private val owner: MessageFragment,
    private val selectedIds: ArrayList<Long>,
) {
    suspend fun invokeSuspend() {
        // The deletion runs on the IO dispatcher, and this call suspends until it completes.
        withContext(Dispatchers.IO) {
            DeleteMessagesWorkerContinuation(selectedIds).invokeSuspend()
        }
        val frag = owner
        // The activity is read after the IO work, since the fragment may have detached meanwhile.
        val act = frag.activity
        if (act != null) {
            showToastText(act, act.getString(NPFog.d(2147297417)))
        }
        // This runs even when the fragment is detached and no toast was shown.
        frag.handleBackPress()
    }
}
