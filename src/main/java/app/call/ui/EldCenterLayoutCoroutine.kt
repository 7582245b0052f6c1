/*
 * Shows the call-end centre content and button, first waiting three seconds when
 * AccountManager.canNotify() returns false.
 */
package app.call.ui

import android.view.View
import app.analytics.AccountManager
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import kotlinx.coroutines.delay

internal suspend fun EldCallEndActivity.eldCenterLayoutCoroutine() {
    if (!AccountManager.canNotify()) {
        delay(3000)
    }
    binding.centerContent.visibility = View.VISIBLE
    binding.centerButton.visibility = View.VISIBLE
}
