/*
 * Decides whether to show a HomeReminderFragment for the latest stored call notice or to run the
 * caller's action instead. A stored show time limits how often the fragment appears.
 * noticeShownCheck runs on the IO dispatcher and also deletes notices older than one day.
 */
package phone.dialog

import androidx.lifecycle.lifecycleScope
import app.logging.KvStore
import call.model.CallNoticeStore
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun doRunCallNotice(activity: MainActivity, action: () -> Unit) {

    val lastShowTime: Long = KvStore.getLong("degfsDYhOKJHvDibrWfbPY", 0L)
    // Example: if the fragment was shown at time t and this is called at t+8000 ms, then 8000 ≤
    // 10000, so the action runs at once.
    if (HomeReminderFragment.shown || System.currentTimeMillis() - (lastShowTime) <= 10000) {
        action()
        return
    }


    activity.lifecycleScope.launch {
        if (withContext(Dispatchers.IO) {noticeShownCheck()}) {
            KvStore.putLong(System.currentTimeMillis(), "degfsDYhOKJHvDibrWfbPY")
            val model = CallNoticeStore.getLatest() ?: return@launch
            val homeReminderFragment = HomeReminderFragment(activity, model)
            homeReminderFragment.show()
        } else {
            action()
        }
    }
}

private suspend fun noticeShownCheck(): Boolean {
    val model = CallNoticeStore.getLatest() ?: return false

    // notices older than one day are discarded
    val age = System.currentTimeMillis() - model.noticeTime
    if (age > 86400000) {
        CallNoticeStore.remove(model)
        return false
    }

    // A notice time in the future gives a negative age, so that notice is not shown.
    return age > 0L
}
