/*
 * Builds a profile and settings screen. initView picks the rows to show from account state and
 * key-value flags, sets the desktop-window switch, and gives each view a throttled click handler.
 * It then starts a recent-data query and subscribes to the event bus, account state and view-model
 * LiveData. initData gates one row on consent and registers this activity as an AccountManager
 * listener, which onDestroy removes. onDefaultDialerResult and onSpamRoleResult write the
 * "DesktopWindowEnable" value that initView reads back into the switch on the next run.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import app.tracking.AbTestHelper
import app.analytics.AccountManager
import app.analytics.AppConfigManager
import app.analytics.BooleanCallback
import app.ui.actions.UiActionHandler
import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.base.AppMVVMActivity
import app.callback.CallAnswerOrOverlaySwitchListener
import callback.CallbackDispatcher
import mine.card.action.CardAboutAction
import mine.card.action.CardAppBarOffsetListener
import mine.card.action.CardDeleteAccountAction
import mine.card.action.CardDesktopWindowAction
import mine.card.action.CardFinishOrFeedbackAction
import mine.card.action.CardMessageSettingAction
import mine.card.action.CardPhoneBgAction
import mine.card.action.CardPrivacyEditAction
import mine.card.action.CardQuickAddAction
import mine.card.action.CardReportDialogAction
import mine.card.action.CardRingtoneAction
import mine.card.action.CardTermsAction
import mine.card.action.CardTtsAndSyncAction
import mine.card.action.DialConfirmToggleListener
import app.listeners.setDebouncedClickListener as setOnClickDebounced
import app.listeners.setThrottledClickListener as setOnClickThrottled
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import app.consent.ConsentHelper
import app.consent.getDaysSinceInstall
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as OverlayPermissionContract
import app.callhelper.DesktopWindowHelper
import app.dispatch.CallbackDispatcher as ClickDispatcher
import app.calllog.model.EventMessage
import app.eventbus.EventBusProvider as FlowBus
import app.calllog.BindingFactory
import app.helpers2.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import np.NPFog
import app.permission.ContextPermissionChecker
import app.source.DataProvider
import app.login.GoogleSignInHolder
import app.logging.KvStore
import app.helpers.PermissionHelper
import app.ui.binding.MainScreenBinding
import app.mine.tasks.RecentDataLoader
import viewmodel.RecentViewModel

/**
 * Serves as DataProvider by returning the sign-in holder created in initView, and as
 * BooleanCallback through onResult.
 */
class MineCardInfoActivity : AppMVVMActivity<RecentViewModel, MainScreenBinding>(BindingFactory(5) as (android.view.LayoutInflater) -> MainScreenBinding), DataProvider,
    BooleanCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Pins the quick-dial (dial pad) shortcut to the home screen ("add quick dial" entry). */
    class RefreshCardCoroutine(private val activity: MineCardInfoActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            ActivityUtils.pinDialpadShortcut(activity, ActivityUtils.createShortcut(activity))
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val overlayPermissionLauncher = registerForActivityResult(OverlayPermissionContract(), ActivityCallbackFactory(null))

    /**
     * Null until initView runs, so getData returns null to any caller that asks earlier.
     */
    var delegate: GoogleSignInHolder? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        delegate = GoogleSignInHolder(this)
        binding.apply {
            // Called directly here before any callback arrives, so the group, labelSeventeen text
            // and footer click are set on first layout.
            onResult(AccountManager.isBlocked())
            // The row stays hidden except for type-three accounts; its click is the delete-account
            // action wired below.
            labelTwo.visibility = if (AccountManager.isTypeThree()) View.VISIBLE else View.GONE

            val featureFlag = KvStore.getString("desktop_float_switch", "0")
            // Any stored value other than "0" enables the section, but "1" also requires more than
            // 4 GB of memory. For example, "2" shows it on any device, while "1" on a 3.7 GB
            // device hides it.
            var flag = featureFlag != "0"
            if (featureFlag == "1") {
                // Total memory in GB, cached after the first lookup
                var totalMem = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                // A stored 0.0 means nothing is cached yet. After the first measurement, later
                // launches skip the system lookup.
                if (totalMem == 0.0) {
                    val am = com.anythink.basead.ui.e_2.g(
                        "activity",
                        "null cannot be cast to non-null type android.app.ActivityManager"
                    ) as ActivityManager
                    val mi = com.anythink.basead.ui.d_2.a(am)
                    // Converts bytes to GiB by dividing by 2^30. For example, 6,442,450,944 bytes
                    // gives 6.0, which passes. Exactly 4.0 fails because the test is strictly
                    // greater.
                    totalMem = mi.totalMem / 1_073_741_824.0
                    KvStore.putDouble(totalMem, "KQZ7E27CxFqNlkI4LC9ck8")
                }

                flag = totalMem > 4
            }
            if (!flag) {
                // Hiding the layout removes the whole desktop-window section, and switchTwo is
                // then left without a listener.
                contentLayout.visibility = View.GONE
            } else {
                switchTwo.apply {
                    // A stored -1 means the user never chose, so the switch follows the overlay
                    // permission alone. Otherwise it needs both a stored 1 and the permission, so
                    // a revoked permission shows unchecked even after the user enabled it.
                    isChecked =
                        if (KvStore.getInt("DesktopWindowEnable", -1) == -1) {
                            ContextPermissionChecker.hasPermissions(
                                this@MineCardInfoActivity,
                                *arrayOf("android.permission.SYSTEM_ALERT_WINDOW")
                            )
                        } else {
                            KvStore.getInt(
                                "DesktopWindowEnable",
                                -1
                            ) == 1 && ContextPermissionChecker.hasPermissions(
                                this@MineCardInfoActivity,
                                *arrayOf("android.permission.SYSTEM_ALERT_WINDOW")
                            )
                        }
                    setOnCheckedChangeListener(
                        CallAnswerOrOverlaySwitchListener(this@MineCardInfoActivity, 1)
                    )
                }
            }
            labelThirteen.setOnClickThrottled(ClickDispatcher(this@MineCardInfoActivity, 12))
            switchOne.apply {
                // Defaults to checked when the key has never been written.
                isChecked = KvStore.getBoolean("oGeG8ocO1Nbjpj0oOAPdSr", true)
                setOnCheckedChangeListener(DialConfirmToggleListener())
            }

            // Each action class takes an integer code, and the same class appears with different
            // codes across rows and observers. For example, CardQuickAddAction uses 0, 1 and 2 on
            // three views, so each view's code must be kept distinct when rewiring.
            labelEighteen.setOnClickThrottled(
                CardTtsAndSyncAction(this@MineCardInfoActivity, 0)
            )

            labelFour.setOnClickThrottled(
                CardMessageSettingAction(this@MineCardInfoActivity, 0)
            )

            labelFourteen.setOnClickThrottled(
                CardQuickAddAction(this@MineCardInfoActivity, 0)
            )

            iconThree.setOnClickThrottled(
                CardPhoneBgAction(this@MineCardInfoActivity, 0)
            )

            labelEight.setOnClickThrottled(
                CardPrivacyEditAction(this@MineCardInfoActivity, 0)
            )

            labelTwelve.setOnClickThrottled(
                CardRingtoneAction(this@MineCardInfoActivity, 0)
            )

            labelNine.setOnClickThrottled(
                CardTermsAction(this@MineCardInfoActivity, 0)
            )

            labelTwo.setOnClickThrottled(
                CardDeleteAccountAction(this@MineCardInfoActivity, 0)
            )

            labelFive.setOnClickThrottled(
                CardAboutAction(this@MineCardInfoActivity, 0)
            )

            labelSeven.setOnClickThrottled(
                CardQuickAddAction(this@MineCardInfoActivity, 1)
            )

            labelSix.setOnClickThrottled(
                CardFinishOrFeedbackAction(this@MineCardInfoActivity, 1)
            )

            labelTen.setOnClickThrottled(
                CardTtsAndSyncAction(this@MineCardInfoActivity, 2)
            )

            optionsLayout.setOnClickThrottled(
                CardMessageSettingAction(this@MineCardInfoActivity, 2)
            )

            iconOne.setOnClickThrottled(
                CardQuickAddAction(this@MineCardInfoActivity, 2)
            )

            // The row is made visible and wired only under the A/B test. Otherwise it keeps
            // whatever visibility the layout gives it, with no click handler.
            if (AbTestHelper.isAbTestEnabled()) {
                labelNineteen.apply {
                    visibility = View.VISIBLE
                    setOnClickThrottled(CardPhoneBgAction(this@MineCardInfoActivity, 1))
                }
            }

            stats.apply {
                avatarImage.setOnClickThrottled(
                    CardPrivacyEditAction(this@MineCardInfoActivity, 2)
                )
                // Unlike the other handlers, this one receives the binding rather than the
                // activity.
                nameText.setOnClickThrottled(UiActionHandler(binding, 13))
            }

            iconTwo.setOnClickThrottled(
                CardFinishOrFeedbackAction(this@MineCardInfoActivity, 0)
            )

            loadAvatar()
            // Inside binding.apply, the second argument `this` is the binding, so the listener
            // gets both the activity and its views.
            appBar.addOnOffsetChangedListener(CardAppBarOffsetListener(this@MineCardInfoActivity, this))

        }
        // Runs in the view model's scope, so it is cancelled with the view model, not when this
        // activity is destroyed.
        viewModel.viewModelScope.launch { RecentDataLoader(viewModel).queryRecentData() }

        // When getInstance returns null, no EventMessage subscription is made and no error is
        // raised.
        val eventBus = FlowBus.getInstance()
        eventBus?.observeEvent(
            this,
            EventMessage::class.java.name,
            Dispatchers.Main.immediate,
            CardTtsAndSyncAction(this, 1)
        )
        AccountManager.userState.observe(this, CardMessageSettingAction(this, 1))
        binding.membershipButton.setOnClickThrottled(CallbackDispatcher(this, 12))
        viewModel.apply {
            state.observe(this@MineCardInfoActivity, CardPrivacyEditAction(this@MineCardInfoActivity, 1))
            abtestOption.observe(this@MineCardInfoActivity, CardRingtoneAction(this@MineCardInfoActivity, 1))
            settingsItem.observe(this@MineCardInfoActivity, CardTermsAction(this@MineCardInfoActivity, 1))
            recentList.observe(this@MineCardInfoActivity, CardAboutAction(this@MineCardInfoActivity, 1))
            message.observe(this@MineCardInfoActivity, CardDeleteAccountAction(this@MineCardInfoActivity, 1))
            event.observe(this@MineCardInfoActivity, CardReportDialogAction(this@MineCardInfoActivity, 1))
        }

        // Shows days since install plus one, falling back to 1 when that sum is below 1. For
        // example, 0 days gives 1, 6 days gives 7, and -3 gives 1.
        val incrementValue = if (getDaysSinceInstall() + 1 >= 1) 1 + getDaysSinceInstall() else 1
        val formatLabel =
            getString(NPFog.d(2147300671))
        // The title is the first string, a hyphen, then the second string formatted with the day
        // count.
        binding.header.titleText.text =
            "${formatLabel}-${getString(NPFog.d(2147300664), incrementValue.toString())}"

        // No reference is kept; the delegate is created with this activity and the "me_banner"
        // placement.
        BannerOrNativeDelegate(binding.adView, this, "me_banner")
    }

    override fun getStatusBarColor(): Int {
        return 2131100821
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147300621))
    }

    override fun getData(): GoogleSignInHolder? {
        return delegate
    }

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    /**
     * With no stored info or no resolved URL, the avatar shows only the placeholder resource.
     * Otherwise it gets a stroke width, and the view, URL and the same placeholder id are passed
     * on.
     */
    fun loadAvatar() {
        val info = AccountManager.loadStoredInfo()
        val avatarUrl = info?.resolveUrl()
        if (avatarUrl == null) {
            binding.stats.avatarImage.apply {
                setImageResource(2131233134)
            }
        } else {
            binding.stats.apply {
                avatarImage.apply {
                    strokeWidth =
                        MyApp.instance.resources.getDimension(2131167166)
                    com.google.gson.internal.d_2.d(
                        binding.stats.avatarImage,
                        avatarUrl,
                        2131233134,
                        4
                    )
                }
            }
        }
    }

    /**
     * Removes the listener that initData added, so AccountManager no longer holds this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AccountManager.removeListener(this)
    }

    /**
     * Fetches config on every resume. The job runs in the lifecycle scope, so it is cancelled when
     * the activity is destroyed.
     */
    override fun onPostResume() {
        super.onPostResume()
        lifecycle.coroutineScope.launch {
            AppConfigManager.fetchConfig()
        }
    }

    override fun initData() {
        AnalyticsLogger.logEvent("me_mycard_click")
        binding.apply {
            // Without consent, the row is hidden and gets no handler. This is the only row that
            // uses a debounced rather than throttled click.
            if (!ConsentHelper.consentAccepted) {
                label1.visibility = View.GONE
            } else {
                label1.setOnClickDebounced(
                    CardReportDialogAction(
                        this@MineCardInfoActivity,
                        0
                    )
                )
            }
        }
        AccountManager.addListener(this)
    }

    /**
     * Without the overlay permission, this only requests it, passing isGranted into the follow-up
     * action, and returns before writing the flag. With the permission, isGranted is ignored, and
     * the flag becomes 1 and the window is shown.
     */
    override fun onSpamRoleResult(isGranted: Boolean) {
        if (!ContextPermissionChecker.hasPermissions(
                this,
                *arrayOf("android.permission.SYSTEM_ALERT_WINDOW")
            )
        ) {
            PermissionHelper.requestOverlayPermission(
                this,
                CardDesktopWindowAction(
                    isGranted,
                    this
                )
            )
            return
        }
        KvStore.putInt(1, "DesktopWindowEnable")
        DesktopWindowHelper.showDesktopWindow(true)
    }

    /**
     * Stores 1 or 0 according to the result. requestSpamRole(0) is then called on both outcomes,
     * so a failed result still continues the chain.
     */
    override fun onDefaultDialerResult(success: Boolean) {
        KvStore.putInt(
            if (success) 1 else 0,
            "DesktopWindowEnable"
        )
        requestSpamRole(0)
    }

    /** Loads the card content and shows it on this screen. */
    suspend fun showCardContent() {
        val content = CardContentHelper.fetch(this)
        CardContentHelper.display(this, ContentMapper.map(content))
    }

    /** Opens the ringtone screen shortly after, once writing system settings is allowed. */
    suspend fun ringtoneWriteCheck() {
        // The 500 ms pause comes before the check. If writing is still not allowed afterwards,
        // nothing opens and nothing is retried.
        delay(500)
        if (Settings.System.canWrite(this)) {
            RingtonesActivity.start(this)
        }
    }

    /** The same check under the name the write-settings prompt (UiCallback) calls. */
    suspend fun checkWriteSettingsResult() = ringtoneWriteCheck()

    /**
     * The group is hidden on both outcomes; only the label text changes with blocked. The footer
     * click is reassigned on every call, replacing the previous listener.
     */
    override fun onResult(blocked: Boolean) {
        binding.apply {
            group.visibility = View.GONE
            labelSeventeen.text = getString(
                if (blocked) NPFog.d(2147300644) else 2131954141
            )
            // Built the same way (class and code 12) as the membership button's handler.
            footerLayout.setOnClickThrottled(CallbackDispatcher(this@MineCardInfoActivity, 12))
        }
    }

}
