/*
 * Handles the second set of click and result actions, using the same pattern as the block and
 * navigation handler. The integer `action` picks a branch, and `target` is cast to the concrete
 * fragment, activity or dialog that the branch works on. Destructive work is passed on rather than
 * done inline: SMS deletion waits for a confirmation callback, and call log deletion runs on a
 * background thread. Every branch returns `Unit`.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.ads.dialog.ActionDialog
import app.ads.dialog.AdPromptDialog
import app.calllog.CallRecordFragment
import app.calllog.LaunchSyncAction
import app.calllog.PhoneFragment
import app.db.model.CallHistory
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import app.threads.BackgroundRunner
import kotlinx.coroutines.launch
import app.permission.ContextPermissionChecker
import phone.dialog.ConfirmDialog
import app.mine.tasks.receiveReward
import sync.CallLogSyncHelper
import sync.CallLogTask

/**
 * `target` must match the type its branch casts to, and a mismatch throws `ClassCastException`.
 */
class ViewActionHandler(val target: View.OnCreateContextMenuListener, val action: Int) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        when (action) {
            0 -> {
                AnalyticsLogger.logEvent("sms_delete_click")
                val fragment = target as MessageFragment
                // Nothing is deleted here; `ActionFunction` kind 0 runs only if the user confirms.
                fragment.confirmDelete(ActionFunction(fragment, 0))
            }
            1 -> {
                (target as ConfirmDialog).dismiss()
            }
            2 -> {
                AnalyticsLogger.logEvent("recent_delete_click")
                val fragment = target as CallRecordFragment
                val context = fragment.context
                // Both call log permissions are needed; a detached fragment, whose context is
                // null, or a missing permission leaves the click logged but does nothing.
                if (context != null && ContextPermissionChecker.hasPermissions(
                        context,
                        *arrayOf("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG")
                    )
                ) {
                    // Uses the same page lookup as the block handler: the map's iteration order
                    // must match the pager's page order.
                    val record = fragment.tabPages.entries.elementAt(fragment.binding.pager.currentItem).value
                    if (record is PhoneFragment) {
                        // Calls of every selected row on the current tab
                        val calls = (record.bgAdapter.differ.currentList as Iterable<CallHistory>)
                            .filter { it.selected }
                            .map { it.calls }
                            .flatten()
                        val syncHelper = CallLogSyncHelper(MyApp.instance)
                        // For example, two selected rows with 3 and 2 calls give five calls; they
                        // are copied into a new list for `LaunchSyncAction` and deleted on a
                        // background thread.
                        val syncAction = LaunchSyncAction(fragment, ArrayList(calls))
                        BackgroundRunner.ensureBackgroundThread(CallLogTask(calls, syncAction, syncHelper, 0)::run)
                    }
                }
            }
            3 -> {
                val results = view as List<Nothing>?
                val activity = target as SearchActivity
                // Replaces the contents in place, keeping the same list instance.
                activity.pendingItems.clear()
                activity.pendingItems.addAll(results!!)
            }
            4 -> {
                val activity = target as BlacklistActivity
                val position = view as Int
                // An invalid position is caught and printed rather than crashing; the job runs in
                // the lifecycle scope, which is cancelled when the activity is destroyed.
                try {
                    val entry = activity.items[position]
                    activity.lifecycle.coroutineScope.launch(
                        block = BlacklistActivity.ItemClickJob(activity, entry, position, null)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val tabMode = view as Int
                val activity = target as MyReportActivity
                // Tab mode 3 opens the card info screen and stores the click flag, mode 4 claims
                // the reward in the view model's scope, and any other mode does nothing.
                if (tabMode != 3) {
                    if (tabMode == 4) {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch { viewModel.receiveReward() }
                    }
                } else {
                    activity.startActivity(Intent(activity, MineCardInfoActivity::class.java))
                    KvStore.putBoolean("has_click_activity", true)
                }
            }
            6 -> {
                val activity = target as SubscribeActivity
                // Runs the subscribe job in the activity's lifecycle scope.
                activity.lifecycleScope.launch(block = SubscribeActivity.SubscribeJob(activity, null))
            }
            7 -> {
                val dialog = target as AdPromptDialog
                // Acts only while `secondaryFlag` is set, and it dismisses the dialog before
                // running the callback.
                if (dialog.secondaryFlag) {
                    dialog.dismiss()
                    dialog.onSecondary?.invoke()
                }
            }
            8 -> {
                val dialog = target as ActionDialog
                // Same rule as kind 7, applied to `ActionDialog`.
                if (dialog.secondaryFlag) {
                    dialog.dismiss()
                    dialog.onSecondary?.invoke()
                }
            }
            9 -> {
                val isChecked = view as Boolean
                (target as HideMockActivity).binding.hideBannerSwitch.isChecked = isChecked
            }
            else -> {
                // The source flags are set before the picker opens, which uses request code 42 and
                // accepts only image types.
                SplashActivity.sourceMarked = true
                SplashActivity.sourceValue = "choose_photo"
                (target as ThreadActivity).pickMedia(42, arrayOf("image/*"))
            }
        }
        return Unit
    }
}
