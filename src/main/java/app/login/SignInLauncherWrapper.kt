package app.login

import androidx.fragment.app.FragmentActivity

/**
 * One-tap Google sign-in for [activity]. One-tap needs Play Services' identity API, which this
 * build has only as a stand-in, so an attempt finds no saved credential and reports
 * [Callback.onEmpty]; the caller then falls back to the Google sign-in page.
 */
class SignInLauncherWrapper(val activity: FragmentActivity) {

    /** The outcome of one attempt; exactly one method is called. */
    interface Callback {
        fun onError(err: String)
        fun onCancel()
        fun onSuccess(result: SignInResult)
        fun onEmpty()
    }

    /** Runs one attempt; [autoSelect] would pick the only saved account without asking. */
    suspend fun execute(callback: Callback, autoSelect: Boolean) {
        callback.onEmpty()
    }

    companion object {
        /** Static entry used by the state machine in DoExecuteContinuation. */
        @JvmStatic
        suspend fun doExecute(helper: SignInLauncherWrapper, callback: Callback?, autoSelect: Boolean, extra: Any?): Any? {
            if (callback != null) helper.execute(callback, autoSelect)
            return Unit
        }
    }
}
