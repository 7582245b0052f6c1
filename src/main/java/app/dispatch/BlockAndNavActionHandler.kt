/*
 * Routes a click or result to one screen-specific response, picked by the integer `action` fixed
 * when the handler is built. `invoke` casts `target` to the screen or dialog type that branch
 * expects, and casts its single argument to that branch's input: a position, a success flag, a
 * list or an event. A mismatched target or argument throws `ClassCastException`. Several branches
 * pass their follow-up work to other dispatcher objects built with their own kind number, such as
 * `DispatchThunk`, `CallbackDispatcher` and `ActionCallback`. Every branch returns `Unit` except
 * kind 8, which returns the result of `AvatarSearchBarView.handleUserInfo`.
 */
package app.dispatch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import analytics.AnalyticsLogger
import ads.delegate.BannerOrNativeDelegate
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import app.alnolix.AlnoLixCache
import app.ads.dialog.ActionDialog
import app.ads.dialog.AdPromptDialog
import app.ads.dialog.NoticeDialog
import app.calllog.CallRecordFragment
import app.calllog.PhoneFragment
import app.consent.DeviceUtils
import app.db.model.CallHistory
import app.helpers.AppFeatureUtils.MarkStatusTypeToken
import app.helpers.PermissionHelper
import app.listeners.ToastUtilsKt
import app.logging.KvStore
import app.network.model.MarkStats
import app.searchui.ReportNumberAction
import bundles.BundleUtils
import call.model.SelectionItem
import app.binding.DispatchThunk
import app.binding.ActivityActionFunction
import app.ui.actions.ListDialogFragment as BottomSheetChooserDialog
import app.ui.actions.ActionCallback
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import app.calllog.model.EventMessage
import app.dispatch3.GuideListFragment
import kotlinx.coroutines.launch
import app.helpers2.PermissionGuide
import np.NPFog
import app.binding.VisibilityUpdater
import app.callback.NewbieTaskOrMainContactCallback
import app.callbacks.PermissionResultCallback
import json.JsonUtils
import app.helpers2.ActivityUtils

/**
 * One instance serves one action for one target, and `invoke` is called with one argument whose
 * type depends on `action`.
 */
class BlockAndNavActionHandler(val target: Any, val action: Int) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        // Values 0 to 13 have their own branches, and any other value falls to the final branch,
        // which treats `target` as a `ThreadActivity`.
        when (action) {
            0 -> {
                AnalyticsLogger.logEvent("sms_block_click")
                val fragment = target as MessageFragment
                // Takes the page at the pager's current index in the map's iteration order, so the
                // map's order must match the pager's page order; an index past the map's size
                // throws.
                val page = fragment.fragments.entries.elementAt(fragment.binding.viewPager.currentItem).value
                // Pages that are not SMS lists do nothing here, although the click has already
                // been logged.
                if (page is SmsListFragment) {
                    // With no rows selected, an empty list is still passed on.
                    val addresses = page.items.filter { it.isSelected }.map { it.phoneNumber }
                    (fragment.activity as? MainActivity)?.onPermissionResultObserver(ArrayList(addresses))
                }
            }
            // Kind 1 receives the success flag of a report on the contact screen.
            1 -> {
                val success = view as Boolean
                val activity = target as ContactDetailActivity
                if (success) {
                    // The stored counter is raised before the dialog reads it, so the fallback
                    // below already includes this report; for example, a stored 4 becomes 5.
                    KvStore.putInt(KvStore.getInt("Bdp8kRIvEP", 0) + 1, "Bdp8kRIvEP")
                    // The banner view is created before the strategy check, so it is added to the
                    // dialog even when no strategy exists and no ad is bound to it.
                    val bannerView = NativeOrBannerView(activity, null, 6)
                    AnalyticsLogger.logEvent("contact_report_count")
                    val dialog = NoticeDialog(activity)
                    dialog.listener = activity
                    val strategy = AlnoLixCache.getStrategy("marked_banner")
                    if (strategy != null) {
                        // Binding the delegate to the dialog's lifecycle ties ad loading to the
                        // dialog rather than to the activity.
                        BannerOrNativeDelegate(bannerView, activity, "marked_banner", false, false, layoutId = 2131100820, lifecycleOwner = dialog.lifecycle)
                        // Posted, so the visibility update runs later on the view's message queue,
                        // after this click handling returns.
                        bannerView.post(VisibilityUpdater(bannerView, strategy, 9))
                    }
                    val json = KvStore.getString("mark_status_data")
                    var markStats: MarkStats? = null
                    // An empty string skips parsing, and malformed JSON is swallowed by the catch,
                    // which leaves `markStats` null.
                    if (json.length > 0) {
                        try {
                            markStats = JsonUtils.gson().fromJson(json, MarkStatusTypeToken().type)
                        } catch (e: Exception) {
                        }
                    }
                    // Without stored stats, fall back to the locally kept count
                    val count = markStats?.validMarkCount ?: KvStore.getInt("Bdp8kRIvEP", 0)
                    // With stored stats whose `validMarkCount` is 12 the badge shows "12"; with no
                    // stats and a counter of 5 it shows "5".
                    val countText = count.toString()
                    dialog.showBadge(
                        activity.getColor(NPFog.d(2145926370)),
                        activity.getColor(NPFog.d(2145926369)),
                        countText
                    )
                    dialog.setTitleRes(2131954380)
                    dialog.showCloseHint()
                    dialog.binding.frameOne.addView(bannerView)
                    // Passes the dialog's action button to `DispatchThunk` kind 0 on the contact
                    // activity.
                    NoticeDialog.`showAction$default`(dialog, DispatchThunk(activity, 0))
                    dialog.show()
                } else {
                    // On failure only a toast appears, and the counter is left unchanged.
                    ToastUtilsKt.showToastRes(activity, 2131955878)
                }
            }
            2 -> {
                // The flag is nullable, and both null and false select the second string.
                val checkedIn = view as Boolean?
                val activity = target as CheckInActivity
                val binding = activity.binding
                val text = activity.getString(if (checkedIn == true) 2131954294 else NPFog.d(2147299932))
                binding.checkInText.text = text
            }
            // Kind 4 of `CallbackDispatcher` handles the value picked in this bottom-sheet chooser
            // for the flash count.
            3 -> {
                val activity = target as FlashlightSettingActivity
                activity.viewModel
                // Only an option whose id equals `flashCount` is preselected; for example, 2 marks
                // only the third entry, and a value outside -1, 1, 2 and 3 marks none.
                val flashCount = activity.getSettings().flashCount
                val options = ArrayList<SelectionItem>()
                options.add(SelectionItem(-1, 2131954187, null, flashCount == -1))
                options.add(SelectionItem(1, 2131954744, null, flashCount == 1))
                options.add(SelectionItem(2, 2131954746, null, flashCount == 2))
                options.add(SelectionItem(3, 2131954745, null, flashCount == 3))
                val optionArray = options.toTypedArray()
                val fragmentManager = activity.supportFragmentManager
                val callback = CallbackDispatcher(activity, 4)
                val bundle = Bundle()
                bundle.putInt("title_string", 2131954224)
                bundle.putParcelableArrayList("data", ArrayList(optionArray.toList()))
                val chooser = BottomSheetChooserDialog()
                chooser.arguments = bundle
                chooser.onItemSelected = callback
                // Skipped once state is saved, because `show` commits a fragment transaction, and
                // committing after `onSaveInstanceState` throws `IllegalStateException`.
                if (!fragmentManager.isStateSaved) {
                    chooser.show(fragmentManager, "BottomSheetChooserDialog")
                }
            }
            // Kind 4 receives the tapped task's list position, and the task's `type` decides the
            // step; a position out of range throws.
            4 -> {
                val position = view as Int
                AnalyticsLogger.logEvent("newtask_go_click")
                val activity = target as NewbieTaskActivity
                // Types outside 1 to 7 do nothing.
                when (activity.tasks[position].type) {
                    1 -> {
                        val onGranted = NewbieTaskOrMainContactCallback(activity, 0)
                        val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                        // Below API 33 the splash source flags are set before the request, since
                        // notification permission is only a runtime permission from API 33.
                        if (!DeviceUtils.isTiramisuOrLater()) {
                            SplashActivity.sourceMarked = true
                            SplashActivity.sourceValue = "permission_notification"
                        }
                        // The result goes to `PermissionResultCallback` kind 1, which wraps the
                        // granted callback.
                        PermissionHelper.requestPermissions(activity, PermissionResultCallback(onGranted, 1), permissions)
                    }
                    2 -> {
                        // If already granted, it checks the default dialer and closes the task
                        // screen; otherwise it logs and requests with code 2, leaving the screen
                        // open.
                        if (PermissionHelper.isGranted(activity)) {
                            PermissionGuide.ensureDefaultDialer(activity)
                            activity.finish()
                        } else {
                            AnalyticsLogger.logEvent("home_daily_combine_show")
                            PermissionHelper.request(activity, 2)
                        }
                    }
                    3 -> {
                        // Below API 25 nothing happens and the screen stays open.
                        if (Build.VERSION.SDK_INT >= 25) {
                            // The job runs in the lifecycle's coroutine scope, which is cancelled
                            // when the activity is destroyed, so it can be cut short by the
                            // `finish` call that follows.
                            activity.lifecycle.coroutineScope.launch(block = NewbieTaskActivity.TaskJob(activity, null))
                            activity.finish()
                        }
                    }
                    4 -> {
                        // Opens the main screen with the "DATA_EXPIRED" extra, then closes this
                        // one.
                        val extras = arrayOf("Hvk31NEa6s" to "DATA_EXPIRED")
                        activity.startActivity(
                            Intent(activity, MainActivity::class.java).putExtras(BundleUtils.of(*extras))
                        )
                        activity.finish()
                    }
                    5 -> {
                        val dialog = ActionDialog(activity)
                        dialog.setTitleRes(2131955159)
                        dialog.setSubtitleRes(2131955165)
                        // The primary button is handed to `ActivityActionFunction` kind 2.
                        ActionDialog.`showPrimaryButton$default`(dialog, ActivityActionFunction(activity, 2))
                        dialog.show()
                    }
                    // The overlay permission result is handled by `ActionCallback` kind 5.
                    6 -> PermissionHelper.requestOverlayPermission(activity, ActionCallback(activity, 5))
                    7 -> activity.requestSpamRole()
                    else -> {
                    }
                }
            }
            // Kind 5 follows the same steps as kind 0, but for the call log tab's selected rows.
            5 -> {
                AnalyticsLogger.logEvent("recent_block_click")
                val fragment = target as CallRecordFragment
                val record = fragment.tabPages.entries.elementAt(fragment.binding.pager.currentItem).value
                if (record is PhoneFragment) {
                    // Reads the adapter differ's current list, which is the list on screen.
                    val numbers = (record.bgAdapter.differ.currentList as Iterable<CallHistory>)
                        .filter { it.selected }
                        .map { it.phoneNumber }
                    (fragment.activity as? MainActivity)?.onPermissionResultObserver(ArrayList(numbers))
                }
            }
            6 -> {
                // Flips the expanded state of the guide item at this position and rebinds only
                // that row.
                val position = view as Int
                val fragment = target as GuideListFragment
                (fragment.items[position] as permission.PermState).open = !(fragment.items[position] as permission.PermState).open
                (fragment.`adapter$delegate`.value as app.contact.adapter2.SectionAdapter).notifyItemChanged(position)
            }
            7 -> {
                // Replaces the contents in place, so anything that holds the `flowItems` list
                // keeps the same instance.
                val results = view as List<Nothing>
                val activity = target as MainActivity
                activity.flowItems.clear()
                activity.flowItems.addAll(results)
            }
            8 -> {
                val event = view as EventMessage
                // The only branch that returns the callee's value instead of `Unit`.
                return AvatarSearchBarView.handleUserInfo(target as AvatarSearchBarView, event)
            }
            9 -> {
                val position = view as Int
                val activity = target as SearchActivity
                ActivityUtils.hideKeyboard(activity)
                // A report with a null title is passed on as an empty number.
                val number = activity.nearbyReports[position].title ?: ""
                val strategy = AlnoLixCache.getStrategy("report_detail_interstitial")
                // The interstitial only runs when a strategy exists; otherwise the report action
                // runs directly. The click is logged either way.
                if (strategy != null) {
                    // The report action is passed as the completion callback, so it runs only
                    // through the ad flow's callback.
                    RewardInterDelegate.show(
                        activity,
                        "report_detail_interstitial",
                        false,
                        strategy,
                        { ReportNumberAction(activity, number, position).invoke() }
                    )
                } else {
                    ReportNumberAction(activity, number, position).invoke()
                }
                // Logged right after the branch above returns, not when the ad or the report
                // action completes.
                AnalyticsLogger.logEvent("search_nearbyreport_num_click")
            }
            10 -> {
                val success = view as Boolean
                val context = target as MineCardInfoActivity
                // Only success is logged; both outcomes show a short toast.
                if (success) {
                    AnalyticsLogger.logEvent("mycard_public_ok_click")
                    Toast.makeText(context, context.getString(NPFog.d(2147300796)), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, context.getString(2131955878), Toast.LENGTH_SHORT).show()
                }
            }
            11 -> {
                val dialog = target as AdPromptDialog
                // Acts only while `primaryFlag` is set, and it dismisses the dialog before running
                // the callback.
                if (dialog.primaryFlag) {
                    dialog.dismiss()
                    dialog.onPrimary?.invoke()
                }
            }
            12 -> {
                val isChecked = view as Boolean
                (target as HideMockActivity).binding.defaultUsToggle.isChecked = isChecked
            }
            13 -> {
                AnalyticsLogger.logEvent("calling_callpad_click")
                (target as CallActivity).toggleCallPad()
            }
            else -> {
                // The source flags are set before the picker opens, which uses request code 49 and
                // accepts only video types.
                SplashActivity.sourceMarked = true
                SplashActivity.sourceValue = "choose_video"
                (target as ThreadActivity).pickMedia(49, arrayOf("video/*"))
            }
        }
        // Reached by every branch except kind 8.
        return Unit
    }
}

/** The check-in screen's submit button, whose text tells whether today's check-in is done (kind 2). */
private val app.ui.binding.CheckInBinding.checkInText
    get() = submitButton
