/*
 * Coroutine body that waits half a second and then asks ConsentHelper to show the consent dialog
 * over the given activity, passing true. Launched as a suspend function of a CoroutineScope, it
 * ignores the scope and runs the same body as the no-argument invoke.
 */
package app.mock.coroutine

import app.consent.ConsentHelper
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowUmpInputCoroutine(private val activity: HideMockActivity) : suspend (CoroutineScope) -> Unit {

    /** The form DialogDismissListener starts (activity, continuation). */
    constructor(activity: HideMockActivity, completion: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The 500 ms wait happens before the consent call, so cancelling the coroutine during it
        // prevents the dialog.
        delay(500L)
        ConsentHelper.showConsentDialog(activity, true) { choice ->

        }
    }
}
