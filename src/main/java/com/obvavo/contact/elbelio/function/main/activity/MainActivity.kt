/*
 * Runs the app's five-tab home screen (dialpad, recent calls, contacts, messages, and a
 * BlockFragment tab whose action is "DATA_EXPIRED"). It also routes launch intents, notification
 * taps and permission-request results to the right tab or screen. initData fills the ordered
 * tabFragments map and builds pagerAdapter. setupViews depends on both: it wires the tab layout to
 * the pager and then passes the launching intent to handleIntent, and onNewIntent sends later
 * intents down the same path. handleIntent either shows an interstitial first or calls
 * dispatchIntent, while handleNotificationIntent maps the "Hvk31NEa6s" extra to a tab switch or a
 * started activity. jumpMode, fromNewIntent, firstResume, resumeReady and lastCheckTime are shared
 * state that checkPendingAd reads on resume to choose which prompt, if any, to run.
 */
package com.obvavo.contact.elbelio.function.main.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import app.db.dao.MultiActionFunction
import app.main.handlers.refreshTabTitlesLoop
import app.contact.adapter.ContactItemAdapter
import ads.delegate.BannerOrNativeDelegate
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import app.alnolix.AlnoLixCache
import app.alnolix.IconOpenCooldown
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.block2.BlockFragment
import blockhelper.BlockHelperManager
import kotlinx.coroutines.Job
import botX.ActivityGuard
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.calllog.BindingFactory
import app.calllog.CallRecordFragment
import app.calllog.FragmentIndexAction
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import com.obvavo.contact.elbelio.function.call.activity.QuickCallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import com.applovin.impl.t8_2
import com.google.gson.Gson
import app.analytics.AccountManager
import app.contact.ContactTabFragment
import app.helpers.DeepLinkHandler
import app.logging.FloatWindowHelper
import app.ui.binding.RecyclerListBinding
import app.ui.binding.TabPagerAdBinding
import app.ads.dialog.ActionDialog
import app.ads.dialog.AdPromptDialog
import phone.dialog.QuickReminderDialog as PinShortcutDialog
import phone.dialog.doRunCallNotice
import app.callbacks.DialpadFragment
import app.callback.ActionRunner
import app.callback.CallbackDispatcher
import app.eventmsg.EventMsg
import app.ads.ViewBinderFactory
import app.main.handlers.IdleTaskHandler
import app.main.handlers.IntentLaunchAction
import app.main.handlers.MainActivityBoolHandler
import app.main.handlers.ReportDetailInterstitialCoroutine
import app.main.handlers.TabClickHandler
import app.main.handlers.ViewPagerSelectRunnable
import app.helpers2.BlockListChecker
import app.pricing.util.NuisanceInfo
import app.helpers2.PermissionGuide
import app.helpers2.DialpadShortcutAction as PinShortcutAction
import app.helpers2.ActivityUtils as ShortcutCreator
import app.helpers2.ViewUtils
import app.block.BlockCountCoroutine
import app.block.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.DispatchClickListener
import app.listeners.LifecycleLaunchKt.launchLifecycleTask
import maintab.HomeBannerEvent
import maintab.MainTab
import app.calllog.model.TelInfoPushModel
import androidx.activity.result.ActivityResult
import np.NPFog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapter.TabPagerAdapter
import app.permission.ContextPermissionChecker
import app.source.DataProvider
import call.model.IntentData as PushPayload
import app.network.model.BlockType
import androidx.activity.result.ActivityResultCallback
import app.login.GoogleSignInHolder
import app.dispatch.BindingFactory2
import app.dispatch.BlockAndNavActionHandler
import app.dispatch.CallbackDispatcher2
import app.dispatch.MessageFragment
import app.dispatch.SwitchInvoker
import app.notification.AppInitializer
import app.logging.KvStore
import app.logging.DialogTracker
import app.logging.SystemBarSizes
import app.binding.ThreadOpenAction
import app.callhelper.FeatureFlags
import app.callhelper.DesktopWindowHelper
import app.callhelper.VersionUpdateCheck
import app.ui.actions.ActionCallback
import app.ui.actions.UiActionHandler
import app.consent.DeviceUtils
import app.consent.daysBetween
import app.work.unfinished.DelayedAction

/**
 * Activity whose view binding is produced by ViewBinderFactory(5); as a DataProvider it hands
 * adHelper out through getData.
 */
class MainActivity : AppMVVMActivity<MainViewModel, TabPagerAdBinding>(
    ViewBinderFactory(5) as (android.view.LayoutInflater) -> TabPagerAdBinding
),
    DataProvider {

    /**
     * Built in initData from the non-null tab fragments in map order, and attached to the pager in
     * setupViews; it is null until initData has run.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Created in initData and returned by getData, so getData yields null before that point.
     */
    var adHelper: GoogleSignInHolder? = null
    /**
     * Banner for the "home_banner" placement, created at the end of initData; onMessageEvent does
     * nothing while it is still null.
     */
    var homeBanner: BannerOrNativeDelegate? = null
    /**
     * 0 means no special entry. handleNotificationIntent sets 2 for any intent carrying a source
     * type, and 1 for the two desktop-shortcut sources. checkPendingAd resets it to 0 once a day
     * has passed since lastCheckTime.
     */
    var jumpMode = 0
    /**
     * Set by onNewIntent and cleared by checkPendingAd, so the new-intent branch there is taken
     * once per new intent.
     */
    var fromNewIntent = false
    /**
     * Stays false until DelayedResumeCoroutine sets it; onResume skips checkPendingAd until then.
     */
    var resumeReady = false
    var pendingFlag = false
    /**
     * Items shown in the flow dialog of onPermissionResultObserver; the same list instance is
     * given to the adapter there.
     */
    val flowItems = ArrayList<BlockType>()
    /**
     * Registered as a field initializer, so the registration happens before the activity is
     * started, as registerForActivityResult requires. It is handed to VersionUpdateCheck in
     * dispatchIntent, and its callback ignores the result.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultCallback<ActivityResult> { }
    )
    /**
     * Starts at construction time and is overwritten at the end of every checkPendingAd call. The
     * "a day has passed" branch therefore compares against the previous check, not against app
     * start.
     */
    var lastCheckTime = System.currentTimeMillis()

    /**
     * Builds a dialog each time it is called: a freshly inflated recycler lays out flowItems in a
     * flow, with item animations off, and an icon header. A secondary action runs ThreadOpenAction
     * (kind 1) over the list passed in. The dialog is expanded before it is shown.
     */
    fun onPermissionResultObserver(list: ArrayList<*>) {
        val binder_ = RecyclerListBinding.inflate(layoutInflater)
        // Clears every select flag first, so the dialog always opens with nothing picked, even if
        // an earlier dialog left picks on the shared items.
        flowItems.forEach { it.select = false }
        binder_.recyclerView.apply {
            adapter = ContactItemAdapter(this@MainActivity, flowItems)
            layoutManager = FlowLayoutManager(this@MainActivity)
            setItemAnimator(null)
        }
        val prompt = AdPromptDialog(this)
        prompt.setIconImage(2131233289)
        // The secondary button's action receives the list given to this method, not flowItems.
        AdPromptDialog.`showSecondaryAction$default`(prompt, 0, 2131232717, ThreadOpenAction(this@MainActivity, list, 1), 5)
        prompt.addContentView(binder_.rootLayout)
        prompt.expand()
        prompt.show()
    }
    /**
     * Set to true by onDefaultDialerResult; checkPendingAd reads it to decide whether
     * doRunCallNotice runs.
     */
    var firstResume = true
    /**
     * Insertion-ordered map from tab description to fragment. Its order is the tab and pager
     * order, so indexOfTab, getFragmentByTag, setupTabViews and isCurrentTabHandlingBack all work
     * by position in it. A null value still gets a tab in initData but contributes no page to
     * pagerAdapter.
     */
    val tabFragments = LinkedHashMap<MainTab, Fragment?>()

    companion object {
        const val DEFAULT_TAB = 0

        /** The same marker under the name several handlers read (as DEFAULT_VALUE of other screens). */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Started once the first intent has been handled (MultiActionFunction kind 3, after the first
     * checkPendingAd): after a short wait it sets [resumeReady], so from then on every onResume runs
     * checkPendingAd again, while the resume that follows the start itself does not repeat it.
     */
    class DelayedResumeCoroutine(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        /**
         * Runs in whatever scope launches it; if that scope is cancelled within the second,
         * resumeReady stays false.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delay(1000L)
            activity.resumeReady = true
        }
    }

    /**
     * Wires the tab layout to the pager, builds the tab views and then routes the launching
     * intent. It reads pagerAdapter and tabFragments, so initData must already have filled them.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        SystemBarSizes.applyNavigationBarHeight(binding.divider)
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tabLayout.setSmoothScroll(false)
        // The tab layout moves the pager itself; the listener (ActionCallback kind 2, the first
        // commit's ViewStateController(2, this, binding)) redraws the tabs, sets the status bar for
        // the picked tab and hides the ad on the dialpad tab.
        binding.tabLayout.setOnTabListener { app.callbacks.ActionCallback(2, this, binding).invoke(it) }
        setupTabViews()
        // Swiping is turned off, so the page changes only through tab taps and selectTab.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = pagerAdapter
        // With the order set in initData, "ipa_tab_recent" is index 1 (dialpad is 0), so the
        // screen opens on recent calls.
        binding.pager.currentItem = indexOfTab("ipa_tab_recent")
        // Setting the limit to the tab count keeps every page created once loaded, so the
        // fragments that getFragmentByTag returns stay attached while other tabs are showing.
        binding.pager.offscreenPageLimit = tabFragments.size
        // Runs last, after the pager and tabs exist, because notification routing calls selectTab
        // and getFragmentByTag.
        handleIntent(intent)
    }

    override fun getStatusBarColor(): Int = 2131100821

    /** True while one of the app's tracked dialogs is showing; the back key then goes to it. */
    fun hasDialogShowing(): Boolean = DialogTracker.SingletonHolder.INSTANCE.activeDialog != null

    override fun isEdgeToEdge(): Boolean = true


    /**
     * Counts a grant, then picks a follow-up by pendingGrantType. Code 1: once call log
     * read/write, phone state and the spam role are all held, it calls AppInitializer.update(1)
     * and posts EventMsg(1). Code 2: it logs the combined allow when all are held. Code 1001: it
     * moves on to the default-dialer request with the same code.
     */
    override fun onSpamRoleResult(granted: Boolean) {
        if (granted) {
            AnalyticsLogger.logEvent("grant_spam_allow_count")
        }
        if (pendingGrantType == 1) {
            if (ContextPermissionChecker.hasPermissions(this,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
                && ContextPermissionChecker.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)
                && BlockListChecker.isSpamRoleHeld(this)
            ) {
                AppInitializer.update(1)
                EventBus.getDefault().post(EventMsg(1))
            }
        } else if (pendingGrantType == 2) {
            if (ContextPermissionChecker.hasPermissions(this,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
                && ContextPermissionChecker.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)
                && BlockListChecker.isSpamRoleHeld(this)
            ) {
                AnalyticsLogger.logEvent("home_daily_combine_allow")
            }
            // Runs for code 2 whether or not the spam role was granted.
            PermissionGuide.ensureDefaultDialer(this)
        } else if (pendingGrantType == 1001) {
            // A user who already has the app as default dialer skips that second request.
            if (!BlockListChecker.isDefaultDialer(this)) requestDefaultDialer(1001)
        }
    }

    /**
     * A grant resyncs call logs and SMS and updates AppInitializer. firstResume is set to true on
     * every result, granted or not, so the next checkPendingAd may show the call notice again. The
     * codes 2, 4 and 1001 handled below are among those this class passes to requestDefaultDialer.
     */
    override fun onDefaultDialerResult(granted: Boolean) {
        if (granted) {
            AnalyticsLogger.logEvent("grant_phone_allow_count")
            syncCallLogs(true, true)
            syncSms()
            AppInitializer.update(1)
        }
        firstResume = true
        when (pendingGrantType) {
            2 -> {
                if (BlockListChecker.isDefaultDialer(this)) {
                    AnalyticsLogger.logEvent("home_daily_defaultph_allow")
                }
            }
            // Code 4 comes from the desktop-shortcut and window_dial sources; the dialpad opens
            // only if the app is now the default dialer.
            4 -> {
                if (BlockListChecker.isDefaultDialer(this)) {
                    selectTab(indexOfTab("ipa_tab_dialpad"))
                }
            }
            // Code 1001 logs only when the whole chain holds: notifications, call log, phone
            // state, spam role and default dialer.
            1001 -> {
                if (NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()
                    && ContextPermissionChecker.hasPermissions(this,
                        Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
                    && ContextPermissionChecker.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)
                    && BlockListChecker.isSpamRoleHeld(this)
                    && BlockListChecker.isDefaultDialer(this)
                ) {
                    AnalyticsLogger.logEvent("home_recommand_allow", arg = "opt")
                }
            }
        }

    }

    /**
     * Only a grant triggers an SMS resync; a denial needs nothing further here.
     */
    override fun onDefaultSmsResult(granted: Boolean) {
        if (granted) {
            AnalyticsLogger.logEvent("grant_sms_allow_count")
            syncSms()
        }
    }

    override fun getData(): GoogleSignInHolder? = adHelper

    /**
     * Consumes every back key-down. The current tab gets first chance (it may leave select mode),
     * then any tracked dialog. Otherwise the code may show a daily guide, and if none is shown it
     * moves the task to the background instead of finishing, so back never closes this activity
     * here. Other keys, and back events that are not key-down, go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (!isCurrentTabHandlingBack() && !hasDialogShowing()) {
                    // Checked once and reused below, so only one of the two guide branches can
                    // apply to a given press.
                    val canDrawOverlays =
                        ContextPermissionChecker.hasPermissions(this, Manifest.permission.SYSTEM_ALERT_WINDOW)
                    if (!canDrawOverlays) {
                        // An unset key reads as 0L. The guide shows when daysBetween reports a day
                        // or more since the stored time and the "leave_floatguide_switch" value is
                        // "1"; a missing switch defaults to "1".
                        val leaveTime = KvStore.getLong("NfztwKkZQiIoNyQUxEdoMo", 0L)
                        if (daysBetween(System.currentTimeMillis(), leaveTime) > 0) {
                            if (KvStore.getString("leave_floatguide_switch", "1") == "1") {
                                AnalyticsLogger.logEvent("exit_floatguide_show", arg = "grant")
                                // Now is stored before the dialog shows, so a second back press
                                // the same day skips the guide and reaches moveTaskToBack.
                                KvStore.putLong(System.currentTimeMillis(), "NfztwKkZQiIoNyQUxEdoMo")
                                PermissionGuide.showGrantGuideDialog(this, false) { MainActivityBoolHandler(this, 0).invoke(it) }
                                // This press is spent on the guide; the task is not moved to the
                                // background.
                                return true
                            }
                        }
                    }
                    // With overlay permission, a stored "DesktopWindowEnable" of exactly 0 offers
                    // to reopen the desktop window. The default of -1 (never set) skips the offer.
                    // The daily gate and the switch work as above, with a separate time key.
                    if (canDrawOverlays) {
                        if (KvStore.getInt("DesktopWindowEnable", -1) == 0) {
                            val reopenTime = KvStore.getLong("k6gfPbyTIu0nKF7UwfMk57", 0L)
                            if (daysBetween(System.currentTimeMillis(), reopenTime) > 0) {
                                if (KvStore.getString("leave_floatguide_switch", "1") == "1") {
                                    AnalyticsLogger.logEvent("exit_floatguide_show", arg = "reopen")
                                    KvStore.putLong(System.currentTimeMillis(), "k6gfPbyTIu0nKF7UwfMk57")
                                    ActionDialog(this).apply {
                                        setTitleRes(2131955357)
                                        setSubtitleRes(2131954669)
                                        ActionDialog.`showPrimaryButton$default`(this, ActionRunner(this@MainActivity, 4))
                                        ActionDialog.`showSecondaryButton$default`(this, 2131954133, SwitchInvoker(this@MainActivity, 6))
                                    }.show()
                                    return true
                                }
                            }
                        }
                    }
                    // Sends the whole task to the background; the activity keeps its state because
                    // it is not finished.
                    moveTaskToBack(true)
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Called once numbers picked on the recent tab were reported with a block type; the tab then
     * leaves its selection mode.
     */
    fun onFeedbackSuccess() {
        (getFragmentByTag("ipa_tab_recent") as? CallRecordFragment)?.exitSelectMode()
    }

    /**
     * Maps the pager position to the entry at the same place in tabFragments. A CallRecordFragment
     * or MessageFragment reports through its return value whether it used the back press; other
     * tabs never do. An out-of-range position returns false.
     */
    fun isCurrentTabHandlingBack(): Boolean {
        val position = binding.pager.currentItem
        if (position < 0 || position >= tabFragments.entries.size) return false
        val tab = tabFragments.entries.elementAt(position).key
        return when (val fragment = tabFragments[tab]) {
            is CallRecordFragment -> fragment.exitSelectMode()
            is MessageFragment -> fragment.handleBackPress()
            else -> false
        }
    }

    /**
     * Wraps the intent in MultiActionFunction (kind 3), which runs as the completion callback of
     * VersionUpdateCheck.check. The check is launched on the main dispatcher in MyApp's appScope
     * rather than in this activity's lifecycle scope.
     */
    fun dispatchIntent(intent: Intent) {
        val callback = MultiActionFunction(3, this, intent)
        FeatureFlags.enabled = true
        MyApp.instance.appScope.launch(
            Dispatchers.Main,
            block = { VersionUpdateCheck({ callback.invoke(it) }, settingsLauncher).check() }
        )
    }

    /** 带回退：找不到就创建一份 */
    fun <T : Fragment> findOrCreateFragment(fragmentClass: Class<T>): T? {
        // Reuses a fragment the FragmentManager already holds, for example one restored after
        // recreation; the match is on the exact class, not on subclasses.
        return supportFragmentManager.fragments
            .firstOrNull { it.javaClass == fragmentClass } as? T
            ?: try {
                // Needs a public no-argument constructor; any exception it throws yields null,
                // which initData stores as it is.
                fragmentClass.newInstance()
            } catch (e: Exception) {
                null
            }
    }

    /**
     * An unknown tag falls back to index 0 through indexOfTab, so it returns the dialpad's
     * fragment. On an empty map, elementAt throws IndexOutOfBoundsException.
     */
    fun getFragmentByTag(tag: String): Fragment? =
        tabFragments[tabFragments.entries.elementAt(indexOfTab(tag)).key]

    /**
     * Linear search over the map order by action. For example, indexOfTab("DATA_EXPIRED") is 4,
     * and an unknown tag gives 0.
     */
    fun indexOfTab(tag: String): Int {
        tabFragments.entries.forEachIndexed { index, entry ->
            if (entry.key.action == tag) return index
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it touches the banner's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeBannerEvent) {
        homeBanner?.showHomeAdBind(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Marked before handling, so the next checkPendingAd knows this resume follows a new
        // intent.
        fromNewIntent = true
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            // The value is written by onSaveInstanceState; the -1 default means nothing was saved.
            // Only positions inside tabFragments are applied.
            val savedPosition = savedInstanceState.getInt("position", -1)
            if (savedPosition > -1 && savedPosition < tabFragments.size) {
                selectTab(savedPosition)
                // Redraws the tab views after the restored selection is queued.
                setupTabViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // Called before super.onResume.
        ActivityGuard.get(this)
        super.onResume()
        // Once a day or more has passed since the stored time (unset reads as 0), logs whether
        // notifications are enabled and stores now.
        if (daysBetween(System.currentTimeMillis(), KvStore.getLong("X2r7v0Z3a1_", 0L)) > 0) {
            AnalyticsLogger.logEvent(if (NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()) {
                    "open_notice_on"
                } else {
                    "open_notice_off"
                })
            KvStore.putLong(System.currentTimeMillis(), "X2r7v0Z3a1_")
        }
        // Skipped until DelayedResumeCoroutine has set resumeReady, so the resume right after
        // start does not repeat the check done during intent dispatch.
        if (resumeReady) checkPendingAd()
        // Uses != 0 rather than > 0, so any non-zero day difference, including a negative one,
        // posts a fresh isToday value and stores now.
        if (daysBetween(System.currentTimeMillis(), KvStore.getLong("JWbKgxhlMFEZbIVNumIhU5", 0L)) != 0) {
            AccountManager.getIsToday().postValue(AccountManager.isToday())
            KvStore.putLong(System.currentTimeMillis(), "JWbKgxhlMFEZbIVNumIhU5")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onRestoreInstanceState.
        outState.putInt("position", binding.pager.currentItem)
    }

    /**
     * An "out_dialog_sms" source is routed at once. Then, while the stored "PoTvpgViUt" flag is
     * false and the intent carries the "XBI7iyrkqeSEGUyd5WmKXK" flag, it starts the "OPEN_AD"
     * cooldown and shows the "new_home_interstitial" ad. IntentLaunchAction continues afterwards.
     * That path returns without calling dispatchIntent even when no config is cached under that
     * name.
     */
    fun handleIntent(intent: Intent) {
        intent.extras?.let {
            if (it.getString("Hvk31NEa6s") == "out_dialog_sms") handleNotificationIntent(intent)
        }
        if (!KvStore.getBoolean("PoTvpgViUt", false)) {
            intent.extras?.let {
                if (it.getBoolean("XBI7iyrkqeSEGUyd5WmKXK", false)) {
                    IconOpenCooldown().startCooling("OPEN_AD")
                    AlnoLixCache.get("new_home_interstitial")?.let { adConfig ->
                        RewardInterDelegate.showAdPrepareWithDelegate(this,
                            "new_home_interstitial", false, adConfig, next = { IntentLaunchAction(this, intent).invoke() })
                    }
                    return
                }
            }
        }
        // The normal path for every intent that did not take the interstitial branch.
        dispatchIntent(intent)
    }

    /**
     * First tries the payload parcel; a failure there is printed and routing continues. Then it
     * switches on the "Hvk31NEa6s" source. Any present source sets jumpMode to 2 (the
     * desktop-shortcut branches overwrite it with 1). Tab changes go through selectTab, while most
     * started activities wait in launchWhenStarted until the activity is at least started.
     */
    fun handleNotificationIntent(intent: Intent) {
        runCatching {
            openNotificationTarget(intent)
        }.onFailure { it.printStackTrace() }
        intent.extras?.let { extras ->
            intent.toString()
            extras.getString("Hvk31NEa6s")?.let { sourceType ->
                jumpMode = 2
                when (sourceType) {
                    "DATA_EXPIRED6", "DATA_EXPIRED", "OPEN_BLOCK", "resident_data_expired", "window_data_expired" -> {
                        // These sources open the block tab, index 4.
                        selectTab(indexOfTab("DATA_EXPIRED"))
                    }

                    "MESSAGE_BLOCK" -> {
                        // Sets the page directly, without animation, rather than posting, so the
                        // message fragment's inner tab 3 is chosen on the page that is already
                        // current.
                        binding.pager.setCurrentItem(indexOfTab("ipa_tab_sms"), false)
                        (getFragmentByTag("ipa_tab_sms") as? MessageFragment)?.selectTab(3)
                    }

                    "MESSAGE" -> try {
                        selectTab(indexOfTab("ipa_tab_sms"))
                        // A missing extra gives thread id 0L, which still opens ThreadActivity.
                        val threadId = extras.getString("XznmZhc2J7")?.toLong() ?: 0L
                        Intent(this, ThreadActivity::class.java).apply {
                            putExtra("thread_id", threadId)
                            startActivity(this)
                        }
                    } catch (e: Exception) {
                        // A malformed thread id only skips opening the thread.
                    }

                    "PHONE_MISS", "NOTIFICATION_BLOCK_PHONE_SERVER", "NOTIFICATION_BLOCK_PHONE_LOCAL", "today_report", "ipa_tab_recent" -> {
                        selectTab(indexOfTab("ipa_tab_recent"))
                        // A local block goes to FragmentIndexAction kind 3 after 100 ms, and a
                        // server block shows ReportDetailInterstitialCoroutine with the
                        // "XznmZhc2J7" extra once started.
                        if (sourceType == "NOTIFICATION_BLOCK_PHONE_LOCAL") {
                            (getFragmentByTag("ipa_tab_recent") as? CallRecordFragment)?.let { recordFragment ->
                                launchLifecycleTask(recordFragment, 100, FragmentIndexAction(recordFragment, 3))
                            }
                        } else if (sourceType == "NOTIFICATION_BLOCK_PHONE_SERVER") {
                            lifecycle.coroutineScope.launchWhenStarted(
                                ReportDetailInterstitialCoroutine(this@MainActivity, extras.getString("XznmZhc2J7"), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                            )
                        } else {
                            val fragment = (getFragmentByTag("ipa_tab_recent") as? CallRecordFragment)
                            // Every other source here runs FragmentIndexAction with index 4 after
                            // 100 ms. The exception is "today_report" with an extra of "1", which
                            // skips it: the condition is then false.
                            if (sourceType != "today_report" || extras.getString("XznmZhc2J7") != "1")
                                fragment?.let { launchLifecycleTask(fragment, 100, FragmentIndexAction(fragment, indexOfTab("DATA_EXPIRED"))) }
                        }
                    }

                    "incomplete_permissions", "resident_combine_permissions", "window_combine_permissions" -> {
                        // DelayedAction kind 5 runs 500 ms later, bound to this activity's
                        // lifecycle.
                        launchLifecycleTask(this, 500.toLong(), DelayedAction(this, 5))
                    }

                    "window_default_dialer_permissions", "resident_default_dialer_permissions" -> {
                        // Code 2 makes onDefaultDialerResult log the allow when granted.
                        launchLifecycleTask(this, 500.toLong()) { requestDefaultDialer(2) }
                    }

                    "QUICK_CALL" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            startActivity(Intent(this@MainActivity, QuickCallActivity::class.java))
                        }
                    }


                    "id_by_service" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            // The extra holds JSON parsed into TelInfoPushModel, and its phone
                            // number opens the contact detail.
                            val reson = Gson().fromJson(extras.getString("XznmZhc2J7"), TelInfoPushModel::class.java).getTelNo()
                            startActivity(Intent(this@MainActivity, ContactDetailActivity::class.java).putExtras(
                                bundleOf("phoneNumber" to reson)
                            ))
                        }
                    }

                    "float_close", "new_float_close" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            // Offers the overlay-permission dialog only when the permission is
                            // still missing.
                            if (!ContextPermissionChecker.hasPermissions(this@MainActivity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                                FloatWindowHelper.showOverlayPermissionDialog(this@MainActivity)
                            }
                        }
                    }

                    "window_choose_phone_bg", "CHOOSE_PHONE_BG" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            startActivity(Intent(this@MainActivity, PhoneBgSettingActivity::class.java))
                        }
                    }

                    "nearby_report" -> {
                    }

                    "window_search" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            startActivity(Intent(this@MainActivity, SearchNumberInfoActivity::class.java))
                        }
                    }

                    "report_agree" -> {
                        lifecycle.coroutineScope.launchWhenStarted {
                            startActivity(Intent(this@MainActivity, MyReportActivity::class.java))
                        }
                    }

                    "DEFAULT_PERMISSION" -> {
                        // Asks for the default dialer first; the spam role is requested only once
                        // the app already is the default dialer. Both use code 0.
                        if (!BlockListChecker.isDefaultDialer(MyApp.instance)) {
                            requestDefaultDialer(0)
                        } else {
                            requestSpamRole(0)
                        }
                    }

                    "desktop_shortcuts" -> {
                        jumpMode = 1
                        AnalyticsLogger.logEvent("quick_dial_click")
                        if (BlockListChecker.isDefaultDialer(this@MainActivity)) {
                            selectTab(indexOfTab("ipa_tab_dialpad"))
                        } else {
                            // Code 4 makes onDefaultDialerResult open the dialpad once the request
                            // is granted.
                            requestDefaultDialer(4) // 必须先成功设置为默认拨号
                        }

                    }

                    "desktop_shortcuts_contact" -> {
                        jumpMode = 1
                        // The phone number comes straight from the "XznmZhc2J7" extra and may be
                        // null.
                        startActivity(Intent(this, ContactDetailActivity::class.java).putExtras(
                            bundleOf("phoneNumber" to extras.getString("XznmZhc2J7"))
                        ))
                    }

                    "resident_mine", "window_mine" -> {
                        // Waits 500 ms, then posts EventMsg(3) once started; both steps are
                        // cancelled with this activity's lifecycle.
                        lifecycle.coroutineScope.launch {
                            delay(500L)
                            lifecycleScope.launchWhenStarted {
                                EventBus.getDefault().post(EventMsg(3))
                            }
                        }
                    }

                    "add_shortcut" -> {
                        // ShortcutInfo exists only from API 25 (N_MR1), so older devices skip this
                        // source.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            lifecycle.coroutineScope.launch {
                                val activity = this@MainActivity
                                val info: ShortcutInfo = ShortcutCreator.createShortcut(activity)
                                // The pin dialog is shown only on Oreo or later and when the
                                // t8_2.j check on the shortcut manager passes; otherwise the
                                // created shortcut info goes unused.
                                if (
                                    DeviceUtils.isOreoOrLater()
                                    && t8_2.j(BlockListChecker.getShortcutManager(activity))
                                ) {
                                    // The presenter PinShortcutAction (kind 2) receives the
                                    // created shortcut info.
                                    PinShortcutDialog(activity, BindingFactory2(1) as (android.view.LayoutInflater) -> app.ui.binding.AnimatedItemBinding).apply {
                                        presenter = PinShortcutAction(activity, 2, info)
                                    }.show()
                                }
                            }
                        }
                    }

                    "window_dial" -> {
                        // Same outcome as "desktop_shortcuts" but delayed 500 ms, and jumpMode
                        // stays 2.
                        launchLifecycleTask(this, 500.toLong()) { if (BlockListChecker.isDefaultDialer(this)) selectTab(indexOfTab("ipa_tab_dialpad")) else requestDefaultDialer(4) }
                    }

                    "window_phone", "resident_phone" -> {
                        selectTab(indexOfTab("ipa_tab_recent"))
                        // Asks the recent tab to move after the posted tab switch.
                        recentTabScroll()
                    }

                    "ipa_tab_contact" -> {
                        selectTab(indexOfTab("ipa_tab_contact"))
                    }

                    "out_dialog_sms" -> {
                        selectTab(indexOfTab("ipa_tab_sms"))
                    }

                    else -> {
                        // Unlisted sources land on recent calls. "nearby_report" is listed with an
                        // empty branch, so it keeps the current tab.
                        selectTab(indexOfTab("ipa_tab_recent"))
                    }

                }
            }
        }
    }

    /** Opens [url] in the browser; without one nothing happens. */
    fun openWebPage(url: String) {
        try {
            // An unhandled URL throws ActivityNotFoundException, which is caught and printed.
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls FragmentIndexAction with index 1 after 100 ms. The empty-map guard avoids the
     * elementAt exception in getFragmentByTag.
     */
    private fun recentTabScroll() {
        if (tabFragments.entries.isNotEmpty()) {
            (getFragmentByTag("ipa_tab_recent") as? CallRecordFragment)?.let { fragment ->
                launchLifecycleTask(fragment, 100, FragmentIndexAction(fragment, indexOfTab("ipa_tab_recent")))
            }
        }

    }

    private fun openNotificationTarget(intent: Intent) {
        // API 33 and later read the payload through a_2.c; older versions use the deprecated
        // getParcelableExtra under the "WJM0CdY7Kh" key.
        val notification = if (Build.VERSION.SDK_INT >= 33) {
            com.applovin.adview.a_2.c(intent) as PushPayload?
        } else
            @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>("WJM0CdY7Kh") as? PushPayload)
        // With no payload there is nothing to open.
        val parsed = notification ?: return
        when (parsed.type) {
            "L51qis4w87" -> {
                // The first data value defaults to "" when absent; the second may stay null.
                ThreadActivity.start(
                    this,
                    parsed.data["ryN5upMqxg"] as String? ?: "",
                    parsed.data["IBSg62hStE"] as String?,
                    ""
                )
            }
            "QrOo8TJ7IR" -> {
                (parsed.data["callId"] as String?)?.let {
                    // Integer.parseInt throws on a non-numeric callId; handleNotificationIntent's
                    // runCatching catches it.
                    startActivity(Intent(this, ContactDetailActivity::class.java).putExtras(
                        bundleOf("callId" to Integer.parseInt(it)),
                    ))
                }
            }
            "MMloLqSiwQ" -> {
                (parsed.data["URbqW74C0f"] as String?)?.let {
                    openWebPage(it)
                }
            }
            "Wglm3gTXmn" -> {
                (parsed.data["callId"] as String?)?.let {
                    // operateId is optional and passed as null when absent.
                    startActivity(Intent(this, ContactDetailActivity::class.java).putExtras(
                        bundleOf(
                            "callId" to Integer.parseInt(it),
                            "operateId" to (parsed.data["operateId"] as String?)?.let { it1 -> Integer.parseInt(it1) }
                        ),
                    ))
                }
            }
        }
    }

    /**
     * Posts the switch to the pager's message queue, so calls made before layout still apply.
     * Several calls in a row run in order, and the last one wins. The index is not range-checked
     * here.
     */
    fun selectTab(index: Int) {
        val viewPager = binding.pager

        viewPager.post(
            ViewPagerSelectRunnable(viewPager, index)
        )
    }

    fun setTabBadge(tabIndex: Int, count: Int) {
        val tabLayout = binding.tabLayout
        // Returns quietly when the tab or its custom view is missing, so before setupTabViews
        // nothing is shown.
        val tab = tabLayout.getTabAt(tabIndex) ?: return
        val customView = tab.customView ?: return
        val tv = customView.findViewById<TextView>(R.id.badge_text) ?: return

        // For example, 0 hides the badge, 7 shows "7" and 150 shows "99+".
        ViewUtils.setVisible(tv, count != 0)
        tv.setText(if (count > 99) "99+" else count.toString())
    }

    /**
     * Pairs each tab position with the tabFragments entry at the same index, so the tab count must
     * not exceed the map size. The custom view is inflated and given its click handler only once
     * per tab; later calls only restyle the icon, the label colour and weight, and the
     * recent-calls badge.
     */
    fun setupTabViews() {
        binding.tabLayout.apply {
            for (index in 0 until tabCount) {
                val tabItem = tabFragments.entries.elementAt(index).key
                getTabAt(index)?.let { tab ->
                    var tabView = tab.customView
                    if (tabView == null) {
                        val view = layoutInflater.inflate(NPFog.d(2145598911), this, false)
                        // The tab item layout must contain its icon, label and badge views.
                        val missingId = when {
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon) == null -> R.id.icon
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label) == null -> R.id.label
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.badge_text) == null -> R.id.badge_text
                            else -> null
                        }
                        if (missingId != null) {
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        }
                        tabView = view as ConstraintLayout
                        // The click handler is set only when the view is first created, so reruns
                        // do not stack listeners.
                        tabView.setOnClickListener(
                            DispatchClickListener(TabClickHandler(tab, this@MainActivity, tabItem), tabView, 0)
                        )
                    }
                    tab.setCustomView(tabView)
                    tabView.findViewById<ImageView>(R.id.icon)?.setImageResource(if (tab.isSelected) tabItem.iconOn else tabItem.icon)
                    tabView.findViewById<TextView>(R.id.label)?.apply {
                        setText(tabItem.title)
                        setTextColor(getColor(if (tab.isSelected) 2131100825 else 2131101715))
                        setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                    }
                    if (tabItem.action == "ipa_tab_recent") {
                        // The badge count comes from the stored "intercept_num", which defaults to
                        // 0 and hides the badge.
                        setTabBadge(indexOfTab("ipa_tab_recent"), KvStore.getInt("intercept_num", 0))
                    }
                    (tab.view).apply {
                        // Long presses are disabled, and the tooltip is cleared on versions above
                        // O.
                        setLongClickable(false)
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                            tooltipText = null
                    }
                }
            }
        }
    }

    override fun observeData() {
        // Result items go to BlockAndNavActionHandler (kind 7) and extras go to ActionCallback
        // (kind 11).
        viewModel.resultItems.observe(this, Observer { BlockAndNavActionHandler(this, 7)(it) })
        viewModel.extras.observe(this, Observer { ActionCallback(this, 11)(it) })
    }

    /**
     * Reads the stored deep link asynchronously, registers for EventBus (undone in onDestroy) and
     * queues an idle-time task. It then builds the five tabs in fixed order: dialpad 0, recent 1,
     * contact 2, sms 3, block 4. It creates the adapter, the ViewModel observers, the block-count
     * job and the home banner.
     */
    override fun initData() {
        lifecycle.coroutineScope.launch {
            DeepLinkHandler.readStoredDeepLink()
        }
        EventBus.getDefault().register(this)
        Looper.myQueue().addIdleHandler(IdleTaskHandler(0))

        tabFragments.apply {
            // Clearing first means the map only ever holds these five entries in this order.
            clear()

            put(MainTab(2131954672, 2131233303, 2131233304, "ipa_tab_dialpad"), findOrCreateFragment(DialpadFragment::class.java))
            put(MainTab(2131954820, 2131233311, 2131233312, "ipa_tab_recent"), findOrCreateFragment(CallRecordFragment::class.java))
            put(MainTab(2131954818, 2131233301, 2131233302, "ipa_tab_contact"), findOrCreateFragment(ContactTabFragment::class.java))
            put(MainTab(2131954821, 2131233307, 2131233308, "ipa_tab_sms"), findOrCreateFragment(MessageFragment::class.java))
            put(MainTab(2131954760, 2131233305, 2131233306, "DATA_EXPIRED"), findOrCreateFragment(BlockFragment::class.java))
        }

        val fragments = ArrayList<Fragment>().apply {
            for (entry in tabFragments.keys) {
                tabFragments[entry]?.let { add(it) }
                // A title tab is added for every entry, even one whose fragment is null.
                binding.tabLayout.addTab(getString(entry.title))
            }
        }
        pagerAdapter = TabPagerAdapter(supportFragmentManager, this, fragments)
        adHelper = GoogleSignInHolder(this)
        // When launched with the interstitial flag extra, the forced refresh is skipped.
        val isFromHot = (intent.extras?.getBoolean("XBI7iyrkqeSEGUyd5WmKXK", false) == true)
        if (!isFromHot) {
            refreshData(force = true)
        }
        viewModel.events.observe(this, Observer { CallbackDispatcher(this, 6)(it) })
        viewModel.badgeCount.observe(this, Observer { BindingFactory(3)(it) })

        // Debug builds only: each non-empty tip list starts the tab-title rotation loop.
        if (MyApp.DEBUG) {
            val remoteMenuItems = Ref.ObjectRef<Any?>()
            viewModel.menuItems.observe(
                this,
                Observer<List<NuisanceInfo>> { tips ->
                    // A new tip list restarts the rotation; an empty list only stops it.
                    (remoteMenuItems.element as? Job)?.cancel()
                    if (!tips.isNullOrEmpty()) remoteMenuItems.element = lifecycleScope.launch { refreshTabTitlesLoop(this, tips, Ref.IntRef()) }
                }
            )
        }

        // Runs in viewModelScope, so it lives as long as the ViewModel, not this activity
        // instance.
        viewModel.viewModelScope.launch { BlockCountCoroutine(viewModel).run() }

        homeBanner = BannerOrNativeDelegate(
            view = binding.nativeAd,
            activity = this,
            placementId = "home_banner",
            showTitleBar = true,
            showFooter = false
        )
        BlockHelperManager.isDataExpired()
        DesktopWindowHelper.refreshWindow()
    }

    /**
     * Acts only while the stored "PoTvpgViUt" flag is true. With jumpMode 0, the UiActionHandler
     * (kind 10) prompt runs through runOnceFlagged. After a new intent, the call notice shows if
     * firstResume holds. If a day or more has passed since the last check, jumpMode resets and the
     * CallbackDispatcher2 prompt runs. For example, a notification tap yesterday leaves jumpMode
     * 2; today's resume resets it to 0 and runs the prompt.
     */
    fun checkPendingAd() {
        if (KvStore.getBoolean("PoTvpgViUt", false)) {
            if (jumpMode != 0) {
                if (fromNewIntent) {
                    if (firstResume) {
                        doRunCallNotice(this, action = {})
                    }
                    fromNewIntent = false
                } else if (daysBetween(System.currentTimeMillis(), lastCheckTime) > 0) {
                    jumpMode = 0
                    PermissionGuide.runOnceFlagged(this) { CallbackDispatcher2(this, 10)(it) }
                } else if (firstResume) {
                    doRunCallNotice(this, action = {})
                }
            } else {
                PermissionGuide.runOnceFlagged(this) { UiActionHandler(this, 10)(it) }
            }
        }
        // Stamped on every call, including when the flag is false.
        lastCheckTime = System.currentTimeMillis()
    }

}
