/*
 * Shows the start icon and top divider on the call-end page, first waiting 3 seconds when
 * AccountManager.canNotify() returns false.
 */
package app.call.ui

import android.view.View
import app.analytics.AccountManager
import app.ui.binding.NativeAdsPageBinding
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import kotlinx.coroutines.delay

suspend fun initCenterLayout(activity: CallEndActivity) {
    // delay suspends without blocking. If the coroutine is cancelled during it, the two views are
    // never made visible.
    if (!AccountManager.canNotify()) delay(3000)
    (activity.binding as NativeAdsPageBinding).iconStart.setVisibility(View.VISIBLE)
    (activity.binding as NativeAdsPageBinding).dividerTop.setVisibility(View.VISIBLE)
}
