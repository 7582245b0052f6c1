package app.binding

import androidx.lifecycle.lifecycleScope
import app.helpers2.BlockDbHelper
import app.model.UpdateInfo
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callbacks without arguments, told apart by [kind]:
 * - 0 ([first] ContactDetailActivity, [second] the call ids): after the contact's calls were removed
 *   from the system call log, removes them from the app's call history too, which the page's list
 *   observes;
 * - 2 ([first] the update check's result callback, [second] the [UpdateInfo] shown): the update
 *   sheet went away; the callback hears whether the update was a forced one.
 */
class MultiCaseFunction0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = first as ContactDetailActivity
                val ids = second as List<Int>
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    BlockDbHelper.callHistoryDao(activity).deleteByIds(ids)
                }
            }
            2 -> {
                val callback = first as ((Boolean) -> Unit)?
                val info = second as UpdateInfo
                callback?.invoke(info.forceType == 1)
            }
        }
    }
}
