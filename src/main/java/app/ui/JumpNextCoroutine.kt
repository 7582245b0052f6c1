package app.ui

import android.app.Activity
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The walkthrough's last step (AuthorizeActivity, once its permissions are settled and
 * "authorize_permission" is stored): ends the page with RESULT_OK, so the screen that opened it goes
 * on, as the splash does after AuthorizeNewActivity.
 */
class JumpNextCoroutine(
    private val activity: AuthorizeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing) return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
