/*
 * Routes UI events from many screens through one function object. The integer chosen at
 * construction picks a branch, and that branch casts the stored target to the screen or dialog it
 * expects and casts the event argument to its type. A mismatched target or argument therefore
 * fails with ClassCastException at call time, not at construction. Each branch reads or updates
 * the target's views, view models and dialogs, or starts another screen. Kinds 2 and 8 return
 * whatever the called method returns, and every other branch returns Unit.
 */
package app.dispatch

import androidx.sqlite.SQLiteConnection


import analytics.AnalyticsLogger
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.callback.ClickActionFunction
import app.ads.dialog.AdPromptDialog
import app.analytics.AccountManager
import app.base.AppMVVMActivity
import app.binding.ContactDetailDefaultAction
import app.binding.ContactPermissionAction
import app.binding.DispatchLambda
import app.binding.ActionInvoker as ScreenCallback
import app.block.MainViewModel
import app.calllog.CallRecordFragment
import app.contact.ContactTabFragment
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import phone.dialog.QuickReminderDialog
import phone.dialog.ServiceFragment
import app.listeners.ToastUtilsKt.showLongToastRes
import app.list.CategoryAdapter
import app.list.ContactSearchAdapter
import app.list.EmptyStateAdapter
import app.list.MenuAdapter
import app.list.SearchResultAdapter
import app.logging.KvStore
import picker.dialog.MainListFragment
import app.network.NetworkChecker
import app.ads.dialog.NoticeDialog
import app.permission.ContextPermissionChecker
import app.pricing.util.ProfileData
import java.util.concurrent.Callable
import app.ui.binding.HideMockBinding
import app.ui.binding.StatsPanelBinding
import ads.binding.ThreeFrameLayoutBinding
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.search.activity.OnlineSearchActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.blankj.utilcode.util.ToastUtils
import maintab.RefreshEvent
import np.NPFog
import subscribe.dialog.SubscribeDialog

/**
 * Single-argument UI callback that runs the action selected by [kind] against [target].
 */
class UiActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * Dispatches on kind. Every value outside 0 to 18, negatives included, falls to the final
     * branch, which treats the target as a call screen.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 opens search and hands over the leading menu items from the activity-scoped
        // MainViewModel.
        0 -> {
            p1 as View
            val activity = (target as MessageFragment).activity
            if (activity != null) {
                val list = ViewModelProvider(activity)[MainViewModel::class.java].menuItems.value
                // at most five items are handed over to the search screen
                val top = if (list != null) ArrayList(list.take(5)) else null
                // The cast is unchecked because of type erasure, so the copied list passes through
                // unchanged, and a null menu list sends null. The click is logged even when the
                // fragment is detached and nothing opens.
                SearchActivity.start(activity, top as? ArrayList<app.pricing.util.NuisanceInfo>)
            }
            AnalyticsLogger.logEvent("search_click")
            Unit
        }
        1 -> {
            // Kind 1: true shows the service dialog only when AccountManager.isToday() is false,
            // while false or null shows a long toast and closes the activity.
            p1 as Boolean?
            val activity = target as CheckInActivity
            if (p1 == true) {
                if (!AccountManager.isToday()) {
                    ServiceFragment(activity, ScreenCallback(activity, 1)).show()
                }
            } else {
                showLongToastRes(activity, 2131954306)
                activity.finish()
            }
            Unit
        }
        2 -> {
            // Kind 2 uses the connection only for its cast and returns the Callable's result, so
            // callers receive a value instead of Unit.
            p1 as SQLiteConnection
            (target as Callable<*>).call()
        }
        3 -> {
            p1 as Int
            val target1 = target as MainListFragment
            // Kind 3 dismisses the list dialog first, then passes the selected position to
            // pageAdapter if one is set.
            target1.dismiss()
            target1.pageAdapter?.invoke(p1)
            Unit
        }
        4 -> {
            p1 as View
            val target2 = target as ServiceFragment
            // Kind 4 runs the callback before dismissing, the reverse of the order in kinds 3, 5
            // and 17.
            target2.callback.invoke()
            target2.dismiss()
            Unit
        }
        5 -> {
            p1 as AppCompatTextView
            val target3 = target as QuickReminderDialog
            target3.dismiss()
            target3.presenter?.invoke()
            Unit
        }
        6 -> {
            p1 as Int
            (target as ContactTabFragment).updateTabViews()
            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshEvent(0))
            Unit
        }
        7 -> {
            p1 as View
            AnalyticsLogger.logEvent("home_newtask_float_click")
            val fragment = target as CallRecordFragment
            // Kind 7 launches the newbie-task screen only when the fragment's context is a
            // MainActivity and its launcher is non-null. Otherwise only the click is logged.
            val activity = fragment.context as? MainActivity
            if (activity != null) {
                val intent = Intent(activity, NewbieTaskActivity::class.java)
                fragment.taskLauncher?.launch(intent)
            }
            Unit
        }
        8 -> {
            p1 as ProfileData
            // Kind 8 ignores the profile and returns the result of refreshing the search bar's
            // sign-in state.
            AvatarSearchBarView.refreshSignInStatus(target as AvatarSearchBarView)
        }
        9 -> {
            p1 as List<Nothing>
            val target4 = target as OnlineSearchActivity
            // Kind 9 receives a page of online search results. The loading flag, refresh spinner
            // and loading view are cleared first, so they stop whatever the page holds.
            target4.isLoading = false
            target4.binding.refreshLayout.setRefreshing(false)
            target4.viewModel.hideLoading()
            val hasMore = target4.hasMore
            val items = target4.items
            // When hasMore is true the stored items are cleared so this page replaces them;
            // otherwise the page is appended to them.
            if (hasMore) {
                items.clear()
            }
            items.addAll(p1)
            (target4.adapter.value as CategoryAdapter).notifyDataSetChanged()
            // The empty text follows the combined list, not the page. An empty page appended to
            // earlier items keeps it hidden and still logs the non-empty event.
            if (items.isEmpty()) {
                target4.binding.emptyText.setVisibility(View.VISIBLE)
            } else {
                target4.binding.emptyText.setVisibility(View.GONE)
                AnalyticsLogger.logEvent("search_online_notempty_count")
            }
            Unit
        }
        10 -> {
            // Kind 10 rebuilds the search results on every query change, and the input's text
            // style differs between an empty and a non-empty query.
            p1 as String
            val target5 = target as SearchActivity
            val binding = target5.binding
            val i2 = if (p1.length == 0) 2132018953 else 2132018909
            binding.searchInput.setTextAppearance(i2)
            var all = true
            // A query made only of digits is matched against phone numbers, and anything else
            // against display names, ignoring case. For example, "555" uses matchesNumber while
            // "55a" becomes a name search. An empty query leaves all true but takes the empty
            // branch below.
            for (ch in p1) {
                if (!Character.isDigit(ch)) {
                    all = false
                    break
                }
            }
            val match: ArrayList<ContactInfo> = if (p1.length == 0) {
                ArrayList()
            } else {
                if (all) {
                    target5.searchAdapter.value.filterTo(ArrayList()) { contact ->
                        ContactInfo.matchesNumber(contact, p1)
                    }
                } else {
                    target5.searchAdapter.value.filterTo(ArrayList()) { contact ->
                        contact.displayName().contains(p1, true)
                    }
                }
            }
            // Pending entries match when either the name or the phone passes the same contains test.
            val params = if (p1.length == 0) {
                ArrayList<ContactQueryParams>()
            } else {
                (target5.pendingItems as List<ContactQueryParams>).filterTo(ArrayList()) { p ->
                    p.title.contains(p1, true) || p.phoneNumber.contains(p1, true)
                }
            }
            // With an empty query, or without both contact permissions, the adapter is removed and
            // the empty text shown, even though matches were computed above.
            if (p1.length == 0 || !ContextPermissionChecker.hasPermissions(target5, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")) {
                binding.recyclerView.setAdapter(null)
                binding.emptyText.setVisibility(View.VISIBLE)
            } else {
                binding.emptyText.setVisibility(View.GONE)
                // Row clicks are bound to the same match and params lists that the adapters
                // display, so a selected position indexes the list that was shown.
                val resultAdapter = SearchResultAdapter(target5, match, p1).apply {
                    showResults = ContextPermissionChecker.hasPermissions(host, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
                    onPositionSelected = ClickActionFunction(3, target5, match)
                }
                val contactAdapter = ContactSearchAdapter(target5, params, p1).apply {
                    onPositionSelected = DispatchLambda(5, target5, params)
                }
                // The shared history adapter is reused and given the query. ConcatAdapter stacks
                // it above the name or number results, the pending entries and the nearby-report
                // adapter, in that order.
                val emptyStateAdapter = target5.historyAdapter.value as EmptyStateAdapter
                emptyStateAdapter.emptyMessage = p1
                val binding2 = target5.binding
                val adapter = ConcatAdapter(
                    emptyStateAdapter,
                    resultAdapter,
                    contactAdapter,
                    target5.nearbyReportAdapter.value as MenuAdapter
                )
                binding2.recyclerView.setAdapter(adapter)
            }
            Unit
        }
        11 -> {
            p1 as View
            (target as BlockLoadingActivity).finish()
            Unit
        }
        12 -> {
            // Kind 12 ignores the flag and builds a prompt dialog with a visible stats line, a
            // secondary action that carries the activity and a primary action, then shows it.
            p1 as Boolean?
            val target6 = target as EditCardInfoActivity
            val adPromptDialog = AdPromptDialog(target6)
            adPromptDialog.setIconImage(2131233162)
            adPromptDialog.setMessage(target6.getString(NPFog.d(2147300770)))
            val string = target6.getString(NPFog.d(2147300787))
            (adPromptDialog.binding as StatsPanelBinding).textOne.setText(string)
            (adPromptDialog.binding as StatsPanelBinding).textOne.setVisibility(View.VISIBLE)
            AdPromptDialog.showSecondaryAction(adPromptDialog, 0, 2131232717, ContactPermissionAction(target6, 4), 5)
            AdPromptDialog.showPrimaryButton(adPromptDialog, 0, 0, ContactDetailDefaultAction(3), 7)
            adPromptDialog.show()
            Unit
        }
        13 -> {
            p1 as View
            // Kind 13 logs the tap and asks the subscribe view model to fetch activity
            // information.
            AnalyticsLogger.logEvent("subscribe_receive_click")
            (target as SubscribeActivity).viewModel.fetchActivityInfo()
            Unit
        }
        14 -> {
            p1 as View
            (target as NoticeDialog).dismiss()
            Unit
        }
        15 -> {
            p1 as Boolean?
            val target7 = target as SubscribeDialog
            // Kind 15: false or null only sets loading. True subscribes through the main activity
            // when the network is available, and otherwise shows a toast without setting loading.
            if (p1 == false || p1 == null) {
                target7.viewModel.setLoading(true)
            } else if (NetworkChecker.isAvailable()) {
                target7.viewModel.setLoading(true)
                target7.viewModel.subscribe(target7.mainActivity, true)
            } else {
                ToastUtils.showShort(target7.context.getString(NPFog.d(2147297421)))
            }
            Unit
        }
        16 -> {
            p1 as Boolean?
            p1?.let { show ->
                val target8 = target as AppMVVMActivity<*, *>
                // Kind 16 does nothing for null. The overlay is inflated once, on the first true,
                // and later calls reuse it. The stored double under the key chooses one of two
                // layouts, with 6.0 as the cut-off.
                if (target8.overlayView == null && show) {
                    target8.overlayView = if (KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8") < 6.0) {
                        // With attachToRoot set to true, inflate returns the container rather than
                        // the new view, so the container's last child is taken to reach the view
                        // just added.
                        LayoutInflater.from(target8).inflate(2131559684,
                            (target8.frameHolder as ThreeFrameLayoutBinding?)?.middleContainer,
                            true)
                    } else {
                        LayoutInflater.from(target8).inflate(2131559575,
                            (target8.frameHolder as ThreeFrameLayoutBinding?)?.middleContainer,
                            true)
                    }.let { (it as android.view.ViewGroup).getChildAt(it.childCount - 1) }
                }
                // While loading is true the title shows the view model's loading message, or the
                // screen's title text when that message is empty. Otherwise the title is blanked.
                target8.overlayView?.findViewById<AppCompatTextView>(NPFog.d(2145659387))?.let { title ->
                    if (target8.viewModel.loadingLiveData.value == true) {
                        val message = target8.viewModel.loadingMessage
                        title.text = if (TextUtils.isEmpty(message)) target8.getTitleText() else message
                    } else {
                        title.text = ""
                    }
                }
                // A false that arrives before any true finds no overlay, so both the title update
                // and this visibility change are skipped.
                target8.overlayView?.setVisibility(if (show) View.VISIBLE else View.GONE)
            }
            Unit
        }
        17 -> {
            p1 as FrameLayout?
            val target9 = target as AdPromptDialog
            // Kind 17 dismisses the dialog before running the optional fourth action.
            target9.dismiss()
            target9.onQuaternary?.invoke()
            Unit
        }
        18 -> {
            val mode = p1 as String?
            if (mode != null) {
                // Kind 18 switches on String.hashCode and then compares the string itself, so only
                // the exact codes BR, IN, MX, PK and US check a radio. Null or any other value
                // leaves every radio as it is.
                when (mode.hashCode()) {
                    2128 -> if (mode == "BR") {
                        (((target as HideMockActivity).binding) as HideMockBinding).brRadio.setChecked(true)
                    }
                    2341 -> if (mode == "IN") {
                        (((target as HideMockActivity).binding) as HideMockBinding).inRadio.setChecked(true)
                    }
                    2475 -> if (mode == "MX") {
                        (((target as HideMockActivity).binding) as HideMockBinding).mxRadio.setChecked(true)
                    }
                    2555 -> if (mode == "PK") {
                        (((target as HideMockActivity).binding) as HideMockBinding).pkRadio.setChecked(true)
                    }
                    2718 -> if (mode == "US") {
                        (((target as HideMockActivity).binding) as HideMockBinding).usRadio.setChecked(true)
                    }
                }
            }
            Unit
        }
        else -> {
            // Any other kind hides the call panel, and the argument must still be a View.
            p1 as View
            (target as CallActivity).hideCallPanel()
            Unit
        }
    }
}
