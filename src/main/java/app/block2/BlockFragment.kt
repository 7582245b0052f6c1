/*
 * Shows the call-blocking settings screen. observeViewModel connects LiveData from
 * BlockHelperManager, the view model and the block-number table to indexed callback objects, and
 * setupViews attaches click and swipe handlers to the bound views. Mode changes and the data
 * update both check hasPermissions first. When that check fails and the caller asks for it,
 * requestPermissionsThen makes the request and retries through a callback. onResume and
 * syncNotificationSwitch keep the notification switch and a stored flag in step with the system
 * notification setting, and refresh the status when it has changed.
 */
package app.block2

import dravovex.DravoVex
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.ads4.BannerAdState
import app.alnolix.AlnoLixCache
import app.analytics.AccountManager
import app.base.AppMVVMActivity
import app.binding.DeferredActionRunner
import app.binding.DispatchLambda
import app.binding.ActionDispatcher as IndexedStaticAction
import app.binding.ViewBindingFactory3
import app.block.vm.BlockViewModel
import app.callback.CallbackDispatcher
import app.dispatch.BindingFactory2
import app.dispatch.CallbackDispatcher2
import app.dispatch.ActionDispatcher as IndexedFragmentAction
import app.dispatch.CallbackDispatcher as IndexedFragmentObserver
import app.helpers.PermissionHelper
import app.helpers2.BlockListChecker
import app.incomingcall.NotificationSwitchClickHandler
import app.listeners.ClickUtils
import app.logging.KvStore
import app.logging.SystemBarSizes
import app.ui.actions.BindingFactory
import app.ui.actions.ClickActionHandler
import app.ui.actions.UiCallback
import app.ui.binding.BlockSettingsBinding
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.db.AppDatabase
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import mvvm.BaseVMFragment
import app.helpers.NotificationHelper
import app.permission.ContextPermissionChecker
import touch.HorizontalSwipeTouchListener
import analytics.AnalyticsLogger
import ui.cardlabel.UpdateState
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref

class BlockFragment : BaseVMFragment<BlockViewModel, BlockSettingsBinding>(
    BindingFactory2(3) as (android.view.LayoutInflater) -> BlockSettingsBinding,
    true
) {
    @JvmField
    var progressAnimator: ObjectAnimator? = null

    var layoutTransition: LayoutTransition? = null

    @JvmField
    var scale = 1.0f

    /**
     * Fills the view model's tripleCache so that each mode key "0", "1" and "2" maps to two
     * drawables and a label string. It then registers every observer with this fragment as the
     * lifecycle owner, so the observers are removed when the fragment is destroyed.
     */
    override fun observeViewModel() {
        val modeIcons = viewModel.tripleCache
        modeIcons.put("0", Triple(R.drawable.ic_mode_normal, R.drawable.ic_mode_mini, R.string.l2c_mode_normal))
        modeIcons.put("1", Triple(R.drawable.ic_mode_silent, R.drawable.ic_mode_mute, R.string.l2c_mode_mute_ringone))
        modeIcons.put("2", Triple(R.drawable.ic_mode_nocall, R.drawable.ic_mode_block, R.string.l2c_mode_block_calls))
        // Starts as true and is handed to the blockModeState callback as mutable state that it can
        // read and change across deliveries.
        val firstCollection = Ref.BooleanRef().apply { element = true }
        BlockHelperManager.blockModeState.value.observe(this, CallbackObserver(DispatchLambda(7, this, firstCollection)))
        BlockHelperManager.modeLiveData.observe(this, CallbackObserver(IndexedFragmentAction(this, 12)))
        BlockHelperManager.notificationEnabledLiveData.observe(this, CallbackObserver(SwitchStateAction(this, 0)))
        BlockHelperManager.smsPermissionLiveData.observe(this, CallbackObserver(UiCallback(this, 8)))
        BlockHelperManager.solvoZaEnabledLiveData.observe(this, CallbackObserver(CallbackDispatcher(this, 14)))
        BlockHelperManager.autoBlockLiveData.observe(this, CallbackObserver(IndexedFragmentObserver(this, 15)))
        BlockHelperManager.blockListCountLiveData.observe(this, CallbackObserver(ShowChooserSheetAction(this, 0)))

        viewModel.status.observe(this, CallbackObserver(UpdateStatusBinder(this, 0)))

        // Observes loadAll of the block-number DAO, so BadgeCountUpdater(this, 0) runs again each
        // time the query result is emitted.
        AppDatabase.Companion.getInstance(MyApp.context).getBlockNumDao().loadAll()
            .observe(this, CallbackObserver(BadgeCountUpdater(this, 0)))
    }

    override fun setupViews() {
        // Returns early while no binding exists, so no listener is attached.
        val b = binding ?: return
        SystemBarSizes.applyStatusBarHeight(b.footerDivider)
        // The computed value is cached in KvStore. A stored 0.0 is read as not yet computed, so
        // the system query runs and the result is saved.
        var totalMemoryGB = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        if (totalMemoryGB == 0.0) {
            // totalMem is divided by 1,073,741,824 (2^30). For example, 8,589,934,592 gives 8.0.
            totalMemoryGB = com.anythink.basead.ui.d_2.a(
                com.anythink.basead.ui.e_2.g(
                    "activity",
                    "null cannot be cast to non-null type android.app.ActivityManager"
                ) as ActivityManager
            ).totalMem / 1.073741824E09
            KvStore.putDouble(totalMemoryGB, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        // sectionOne gets animated layout changes only when the value is above 6.0. A value of
        // exactly 6.0 gets none, and the layoutTransition field is left unset either way.
        if (totalMemoryGB > 6.0) {
            val transition = LayoutTransition()
            b.sectionOne.setLayoutTransition(transition)
        }
        val scrollListener = StatusBarScrollListener(this)
        b.innerScrollView.setOnScrollChangeListener(scrollListener)
        ClickUtils.setOnClick(b.iconSeven, ClickAction(this, 1))
        ClickUtils.setOnClick(b.iconFive, UpdateStatusBinder(this, 1))
        ClickUtils.setOnClick(b.iconThree, BadgeCountUpdater(this, 1))
        ClickUtils.setOnClick(b.linearTwo, ClickActionHandler(this, 16))

        val switchRow = b.switchPanel.toggleSwitch
        // The swipe touch listener and the click handler use separate listener slots on the view,
        // so setting one does not replace the other.
        switchRow.setOnTouchListener(HorizontalSwipeTouchListener())
        ClickUtils.setOnClick(switchRow, BindingFactory(8))
        val autoBlockSwitch = b.switchControl
        autoBlockSwitch.setOnTouchListener(HorizontalSwipeTouchListener())
        // A tap stores the switch's state and opens the country chooser (a view keeps one click listener).
        ClickUtils.setOnClick(autoBlockSwitch) { IndexedStaticAction(5)(it); ChooseAbroadNumAction(this, 0)(it) }
        ClickUtils.setOnClick(b.linearOne, CallbackDispatcher2(this, 14))
        ClickUtils.setOnClick(b.iconTen, ViewBindingFactory3(7))
        ClickUtils.setOnClick(b.textSeven, ClickAction(this, 0))
        ClickUtils.setOnClick(b.sectionTwo, SwitchStateAction(this, 1))

        // The notification switch handler needs a non-null activity, so the switch gets a click
        // handler only while the fragment is attached.
        activity?.also { act ->
            binding?.also { bindingLocal ->
                bindingLocal.blockPanel.switchTwo.setOnTouchListener(HorizontalSwipeTouchListener())
                ClickUtils.setOnClick(bindingLocal.blockPanel.switchTwo,
                    NotificationSwitchClickHandler(bindingLocal, this, act)
                )
            }
        }
        // API 29 以下隐藏
        val blockRow = b.blockPanel.optionsLayout
        blockRow.setVisibility(if (Build.VERSION.SDK_INT >= 29) View.VISIBLE else View.GONE)
        // The handler is attached even when the row is GONE, but a GONE view receives no taps.
        ClickUtils.setOnClick(blockRow, ShowChooserSheetAction(this, 1))

        if (DravoVex.getAdGate()) {
            BannerAdState.slot.loadAd(true, BannerAdState)
        }
    }

    /**
     * For example, mode 0 always calls setMode. Mode 2 calls it only when
     * AccountManager.canNotify() is true; otherwise the subscription screen opens. Without
     * permissions nothing changes. With checkPermission true, a request is made and
     * ChooseAbroadNumAction(this, 1) gets the result.
     */
    fun handleSubscribeAction(mode: Int, checkPermission: Boolean) {
        if (!hasPermissions()) {
            if (checkPermission) {
                requestPermissionsThen(ChooseAbroadNumAction(this, 1))
            }
            return
        }
        // pending is set before either branch, so it becomes true even when the subscription
        // screen opens instead of a mode change.
        viewModel.pending = true
        if (AccountManager.canNotify() || mode != 2) {
            BlockHelperManager.setMode(mode)
        } else {
            // 非付费用户弹出付费页
            val act = activity ?: return
            act.startActivity(Intent(act, SubscribeActivity::class.java))
        }
    }

    /** True if the call log and phone state permissions and block list access are granted. */
    fun hasPermissions(): Boolean {
        // A host that is not an AppMVVMActivity, or a missing host, counts as lacking permissions.
        // Every check must pass.
        val activity = getActivity() as? AppMVVMActivity<*, *> ?: return false
        return ContextPermissionChecker.hasPermissions(activity, "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG") &&
                ContextPermissionChecker.hasPermissions(activity, "android.permission.READ_PHONE_STATE") &&
                BlockListChecker.isSpamRoleHeld(activity)
    }

    /** Request required permissions, then call [onGranted]. */
    fun requestPermissionsThen(onGranted: (Boolean) -> Any?) {
        val activity = getActivity() as? AppMVVMActivity<*, *> ?: return
        // When everything is already granted, onGranted(true) runs at once, with no request and no
        // analytics event.
        if (hasPermissions()) {
            onGranted(true)
            return
        }
        val callLogPermissions = PermissionHelper.getCallLogPermissions()
        // Each status is "0" when granted and "1" when not. A missing context counts as "1".
        val callLogStatus =
            if (context?.let { ContextPermissionChecker.hasPermissions(it, *callLogPermissions) } == true) "0" else "1"
        val phonePermissions = arrayOf("android.permission.READ_PHONE_STATE")
        val phoneStatus =
            if (context?.let { ContextPermissionChecker.hasPermissions(it, *phonePermissions) } == true) "0" else "1"
        val spamStatus = if (BlockListChecker.isSpamRoleHeld(activity)) "0" else "1"
        // For example, call log granted, phone state missing and spam role held gives
        // calllog_0_phonestatus_1_spam_0.
        val keyParam = "calllog_" + callLogStatus + "_phonestatus_" + phoneStatus + "_spam_" + spamStatus
        if (!hasPermissions()) {
            AnalyticsLogger.logEvent("block_update_grantfail_count", keyParam)
        }
        val permissions = PermissionHelper.getCallLogPermissions()
        // PermissionRequester carries the activity, this fragment and onGranted into the handling
        // of the result. The array requested is the call log set from PermissionHelper.
        PermissionHelper.requestPermissions(
            activity,
            PermissionRequester(activity, this@BlockFragment, onGranted),
            permissions
        )
    }

    fun showRewardedUpdate(checkPermission: Boolean) {
        // A status of UpdateState.NEW ends the call before any permission check.
        if (viewModel.status.value == UpdateState.NEW) return
        if (!hasPermissions()) {
            if (checkPermission) {
                // The retry passes false, so a second failed check returns without another
                // request. A denial just yields Unit.
                requestPermissionsThen { granted -> if (granted) showRewardedUpdate(false) else Unit }
            }
            return
        }
        // requireActivity throws if the fragment is detached, unlike the getActivity lookups in
        // the permission methods.
        val activity = requireActivity() as? AppMVVMActivity<*, *> ?: return
        val rvAd = AlnoLixCache.getStrategy("updatedata_rewarded")
        // With no cached strategy for updatedata_rewarded, no ad is shown and
        // DeferredActionRunner(this, 5) never runs.
        if (rvAd != null) {
            RewardInterDelegate.showAdPrepareWithDelegate(
                activity, "updatedata_rewarded", true, rvAd,
                { DeferredActionRunner(this, 5).invoke() }
            )
        }
    }

    /** Mode buttons and their permission retry call this. */
    fun openSetting(mode: Int, checkPermission: Boolean) = handleSubscribeAction(mode, checkPermission)

    /** The update-data row: rewarded ad, then the block data refresh. */
    fun openNotificationSetting(checkPermission: Boolean) = showRewardedUpdate(checkPermission)

    fun onNotificationEnabled() = syncNotificationSwitch()

    /**
     * When notifications are enabled, the flag is stored and true is posted. When they are
     * disabled, only the on-screen switch is unchecked, and neither the stored flag nor the
     * LiveData changes.
     */
    fun syncNotificationSwitch() {
        val enabled = NotificationHelper(MyApp.context).notificationManager.areNotificationsEnabled()
        if (enabled) {
            KvStore.putBoolean("Nct4bUc8V5YZVYwo", true)
            BlockHelperManager.notificationEnabledLiveData.postValue(true)
        } else {
            val b = binding
            if (b != null) {
                b.blockPanel.switchTwo.setChecked(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val enabled = NotificationHelper(MyApp.context).notificationManager.areNotificationsEnabled()
        val isReset = KvStore.getBoolean("Nct4bUc8V5YZVYwo", true)
        // Both conditions must hold. With notifications disabled nothing is posted, and the switch
        // keeps whatever state it has.
        if (enabled && isReset) {
            KvStore.putBoolean("Nct4bUc8V5YZVYwo", true)
            BlockHelperManager.notificationEnabledLiveData.postValue(true)
        }

        // Returns before the status check if no mode has been emitted yet or the fragment has no
        // context.
        val mode = BlockHelperManager.blockModeState.value.value ?: return
        val ctx = context ?: return
        val vm = viewModel
        val status = vm.status
        // Refreshes only when the computed status differs from the posted one. hasFetched is
        // cleared so the fetch for the current mode runs again.
        if (vm.currentStatus() != status.value) {
            vm.hasFetched = false
            status.postValue(vm.currentStatus())
            vm.fetchHasData(ctx, mode)
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals and hashCode delegate to the wrapped
     * callback, so two wrappers around the same callback object compare equal when LiveData looks
     * up a registered observer.
     */
    class CallbackObserver<T>(private val callback: (T?) -> Any?) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            callback(value)
        }

        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

        override fun hashCode(): Int = callback.hashCode()
    }
}
