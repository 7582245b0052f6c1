package com.obvavo.contact.elbelio.function.splash

import app.binding.UiActionFunction
import app.ads4.BackgroundConfig
import unnamed.FeatureState
import app.alnolix.AlnoLixCache
import app.alnolix.Cooldown
import app.alnolix.CustomCooldown
import app.alnolix.IconOpenCooldown
import app.alnolix.ParameterizedCooldown
import dravovex.DravoVex
import app.ads.state.AdState
import activitytracker.AdActivityTypes
import analytics.AnalyticsLogger
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.work.unfinished.DelayedAction
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseSplashActivity
import app.callhelper.CallServiceHolder
import app.ads.AdCallbackAdapter
import app.splash.loadSplashAd
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.c_2
import com.google.gson.internal.AdSkipFlag
import app.consent.ConsentHelper
import app.consent.DeviceUtils
import app.consent.daysBetween
import app.consent.getDaysSinceInstall
import app.consent.initUmp
import app.consent.umpTimeout
import app.ui.binding.ProgressItemBinding2
import app.helpers.DeepLinkHandler
import app.ui.actions.BindingInflaters as SplashBindingFactory
import app.ui.actions.SwitchFunction
import app.main.handlers.IdleTaskHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.jetbrains.annotations.NotNull
import app.helpers2.BlockListChecker
import app.permission.ContextPermissionChecker
import push.NetworkNameMapper
import app.logging.KvStore
import tracking.ReminderState
import app.notification.UserActivityTracker
import viewmodel.SplashViewModel
import viewmodel.UmpStatus
import java.lang.ref.SoftReference

/**
 * Splash/launch page, responsible for startup routing.
 * - UMP consent is requested within the activity lifecycle
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity :
    BaseSplashActivity<SplashViewModel, ProgressItemBinding2>(SplashBindingFactory(8) as (android.view.LayoutInflater) -> ProgressItemBinding2),
     DravoVex {


    /** Current launch source, default is icon_open */
    var launchSource: String? = "icon_open"

    /**
     * Value of the authorize_permission flag; when false the authorization flow is started.
     */
    var permissionAuthorized: Boolean = true
    // When true, MainActivity is started with an extra flag
    var returnToMain: Boolean = false

    /**
     * Current intent processed with handleIntent, used to determine launcher launch.
     */
    var currentIntent: Intent? = null

    companion object {
        // Marks a launch source for later use.
        @JvmField
        var sourceMarked: Boolean = false

        @JvmField
        var sourceValue: String = ""

        fun setLaunchSource(source: String) {
            sourceMarked = true
            sourceValue = source
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        if (!FeatureState.ad.hasRevenue()) {
            // Start preloading ad
            FeatureState.ad.loadAd(true, this)
            BackgroundConfig.ad.loadAd(true, this)
            lifecycleScope.launch {
                SplashInitCoroutine(this@SplashActivity)
            }
        }

        // --- Start UMP initialization directly ---
        val viewModel = requireViewModel()

        // Check if user has already given consent (has IABTCF_TCString)
        val prefs: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(MyApp.instance)
        val mmkvValue = prefs?.getString("IABTCF_TCString", "")

        // If already consented, set status directly
        if (!mmkvValue.isNullOrEmpty()) {
            viewModel.umpStatus.value = UmpStatus.UMP_STATUS_HAS_SHOW
        } else {
            // Set status to start and trigger UMP initialization directly
            viewModel.umpStatus.value = UmpStatus.UMP_STATUS_START

            // --- Start UMP initialization ---
            val UmpInit = UiActionFunction(4, viewModel, this)

            if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                ConsentHelper.consentDialogShown = true
                // Whichever of the consent check and its timeout ends first answers.
                val umpScheduled = Ref.BooleanRef()

                lifecycleScope.launch {
                    initUmp(umpScheduled, UmpInit)
                }

                lifecycleScope.launch {
                    umpTimeout(umpScheduled, UmpInit)
                }
            } else {
                ConsentHelper.consentDialogShown = false
                UmpInit.invoke(false)
            }
        }

        // Listen for consent result
        val switchFunction: (Any?) -> Unit = { SwitchFunction(this, 13)(it) }
        requireViewModel().umpStatus.observe(this, switchFunction)
    }

    /**
     * Open the authorization page.
     */
    override fun openAuthorize() {
        val intent = Intent(this, AuthorizeNewActivity::class.java)
        authorizeLauncher.launch(intent)
    }

    // Strong holds for actions queued behind soft references until the ad strategies load
    private val heldActions = ArrayList<Any>()

    /**
     * Launcher for the authorization page.
     */
    @NotNull
    val authorizeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        // AdCallbackAdapter's activity-result branch as a plain lambda (that merged class is far
        // from compiling): an allowed authorization (-1 is RESULT_OK) goes on as DelayedAction kind
        // 9; while the ad strategies are not loaded it waits behind a soft reference, held strongly
        // by heldActions.
        ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == -1) {
                val action = DelayedAction(this, 9)
                if (AlnoLixCache.loaded) {
                    action.invoke()
                } else {
                    heldActions.add(action)
                    AlnoLixCache.pendingListeners.add(SoftReference(action))
                }
            }
        }
    )

    // True when the splash ad is skipped:
    // - Launch source is Dialpad/Calllog
    // - A permission check is pending
    // - The cooldown policy says so
    var adEligible = false

    // Policy to decide if an ad should be shown.
    var alnoLix: Cooldown = IconOpenCooldown()


    // Set while a direct jump is in progress
    var adPending = false
    // Whether navigation to MainActivity already happened
    var navigated = false
    // Whether the ad step has been handled
    var adShown = false
    // The intent last handled, read when routing to MainActivity
    var pendingIntent: Intent? = null
    // When each ad entry started loading, by entry key; read and cleared once the splash ad shows
    val loadStartTimes = HashMap<String, Long>()
    // Check if ad conditions are met
    fun canShowAd(): Boolean {
        // Check if we're in cooldown period
        val timestamp = System.currentTimeMillis()
        // Milliseconds since the policy last showed an ad. With lastShownAt = 0 the gap is the
        // whole epoch time, so the cooldown never applies.
        val timeSinceLastAd = timestamp - alnoLix.lastShownAt
        val isInCooldown = timeSinceLastAd < alnoLix.getMinDelay()

        // During cooldown both loaders must have revenue; outside it, either one is enough.
        return if (isInCooldown) {
            FeatureState.ad.hasRevenue() && BackgroundConfig.ad.hasRevenue()
        } else {
            BackgroundConfig.ad.hasRevenue() || FeatureState.ad.hasRevenue()
        }
    }

    /**
     * Resolve the launch source from the intent, then start the ad or authorization flow.
     */
    fun handleIntent(intent: Intent) {
        adPending = false

        AnalyticsLogger.logEvent("open_show")


        val installDays = getDaysSinceInstall()
        // Days since install of 0 means the first day, so the installed-app report runs only then.
        if (installDays == 0) {
            UserActivityTracker.reportInstalledApps()
        }

        // Only a plain launcher start (MAIN action plus LAUNCHER category) is checked for an
        // active call; a call in progress turns the source into call_source.
        if (currentIntent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true &&
            currentIntent?.action == Intent.ACTION_MAIN
        ) {
            if (CallServiceHolder.activeCall != null) {
                launchSource = "call_source"
            }
            AnalyticsLogger.logEvent("icon_click")
        }

        // Handle a deep link carried in the intent data
        intent.data?.let { data ->
            DeepLinkHandler.handleDeepLink(data, data.toString())
        }

        // Store the intent so routing can read its extras later
        pendingIntent = intent

        val permissionAuthorized = KvStore.getBoolean(
            "authorize_permission",
            false
        )
        this.permissionAuthorized = permissionAuthorized

        val from = intent.getStringExtra("jCWDFWmX8lPCtqQ4")

        // Every routing branch below depends on this extra; when it is null or empty, launchSource
        // keeps its current value.
        if (!from.isNullOrEmpty()) {
            if (from.contains("window")) {
                launchSource = when (from) {
                    "window_dial" -> "dialpad_source"
                    else -> "float_open"
                }
                // Every window source except window_data_expired resets the reminder timestamp and
                // stage.
                if (from != "window_data_expired") {
                    KvStore.putLong(System.currentTimeMillis(), "bO4lFGeSja")
                    ReminderState.setStage(0)
                }
            } else if (from.contains("desktop")) {
                if (from == "desktop_shortcuts") {
                    launchSource = "dialpad_source"
                }
            }

            // Handle Push Logs
            val pushSource = NetworkNameMapper.getPushType(from)
            // Any source the mapper recognises as a push overrides the window or desktop source
            // set above with push_open.
            if (pushSource != null) {
                launchSource = "push_open"

                // These resident_* sources come from the resident notification, not a user push,
                // so they are logged under separate keys.
                if (from != "resident_data_expired" && from != "resident_combine_permissions" &&
                    from != "resident_mine" && from != "resident_default_dialer_permissions" && from != "resident_phone"
                ) {
                    // User push
                    c_2.a("xdja", pushSource)
                    val c = intent.getStringExtra("Y6NQqsMsSt")
                    AnalyticsLogger.logEvent("push_" + pushSource + "_click", c, false)
                    AnalyticsLogger.logEvent("ica_push_click")
                } else {
                    // Resident notification
                    if (from != "resident_data_expired") {
                        KvStore.putLong(System.currentTimeMillis(), "bO4lFGeSja")
                        ReminderState.setStage(0)
                    }
                    c_2.a("xdja", from)

                    c_2.a("iup3", from)

                    AnalyticsLogger.logEvent("push_resident_click", intent.getStringExtra("XznmZhc2J7"))
                }
            }
        }


        // The cooldown policy follows the final launchSource; every other source, including
        // dialpad and call, uses the icon-open policy.
        alnoLix = when {
            launchSource == "push_open" -> ParameterizedCooldown("push_open")
            launchSource == "float_open" -> CustomCooldown("float_open")
            else -> IconOpenCooldown()
        }


        var needDetectPermission = false
        // On install day no permission check runs. Later, at most one check runs per calendar day,
        // because the stored timestamp is refreshed whenever a check is flagged.
        if (getDaysSinceInstall() != 0) {
            val previousTimestamp = KvStore.getLong("j5B7oGeiXHSNBIJgbtrTc0", 0L)
            val daysSince =
                daysBetween(System.currentTimeMillis(), previousTimestamp)

            if (daysSince > 0) {
                // If any permission is missing, a permission check is needed
                if (BlockListChecker.isDefaultDialer(this) &&
                    ContextPermissionChecker.hasPermissions(
                        this,
                        *arrayOf(
                            "android.permission.READ_CALL_LOG",
                            "android.permission.WRITE_CALL_LOG"
                        )
                    ) &&
                    ContextPermissionChecker.hasPermissions(
                        this,
                        *arrayOf(
                            "android.permission.READ_PHONE_STATE"
                        )
                    ) &&
                    BlockListChecker.isSpamRoleHeld(this)
                ) {
                    val app = MyApp.instance
                    // Three notification rules apply. Where the OS check is unsupported, only the
                    // stored flag counts; where the runtime permission is not required, both the
                    // flag and the system setting must be true; otherwise only the system setting
                    // counts.
                    val notificationReady = if (!DeviceUtils.isOreoOrLater()) {
                        KvStore.getBoolean("ScKZecaRkgPBJybycQeFeb", true)
                    } else if (!DeviceUtils.isTiramisuOrLater()) {
                        KvStore.getBoolean("ScKZecaRkgPBJybycQeFeb", true) &&
                                NotificationManagerCompat.from(app).areNotificationsEnabled()
                    } else {
                        NotificationManagerCompat.from(app).areNotificationsEnabled()
                    }
                    needDetectPermission = !notificationReady
                } else {
                    needDetectPermission = true
                }
            }
        }

        // Recording the time here stops the check from being flagged again on the same day.
        if (needDetectPermission) {
            KvStore.putLong(
                System.currentTimeMillis(),
                "j5B7oGeiXHSNBIJgbtrTc0"
            )
            KvStore.putBoolean(
                "XAukoHDB8x2kICGCB75MM8", true
            )
        }

        // Conditions to skip ads:
        // - Launch source is Dialpad/Calllog
        // - A permission check is pending
        // All other launch types ask the policy.
        adEligible = if (launchSource == "dialpad_source" || launchSource == "call_source" || needDetectPermission) {
            // In these cases adEligible is true, which lets routeToMain navigate without waiting
            // for an ad.
            true
        } else {
            alnoLix.isAvailable()
        }


        // Report once whether the user is still unregistered
        if (!KvStore.getBoolean("SplashActivity", false)) {
            // The flag is set before the checks, so the report is attempted only once per install
            // even when its conditions fail.
            KvStore.putBoolean("SplashActivity", true)

            if (MyApp.instance.coldStart &&
                MyApp.instance.firstOpen &&
                getDaysSinceInstall() >= 1
            ) {
                if (TextUtils.isEmpty(KvStore.getString("ZvhbiSts1r7BfgFt"))) {
                    AnalyticsLogger.logEvent("ica_firstopen_notregister_count")
                }
            }
        }

        // --- Initialize UI Components ---
        val binding = requireBinding()
        val hand: ImageFilterView = binding.imageFilter
        val img1: View = binding.secondText
        val img2: View = binding.thirdText

        // --- Handle high-end device animations ---
        try {
            if (MyApp.instance.coldStart) {
                // Read the cached total memory
                var totalGB = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                // 0.0 is read as "not cached yet". For example, 8 GiB of totalMem (8589934592
                // bytes) gives 8.0.
                if (totalGB == 0.0) {
                    // Calculate value
                    val activityManager =
                        MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    totalGB = memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0)
                    // Cache it to avoid repeated lookups
                    KvStore.putDouble(totalGB, "KQZ7E27CxFqNlkI4LC9ck8")
                }

                // Only devices with more than 6 GB get the animation. Alphas are zeroed only
                // inside this branch, so other devices show the images at full opacity.
                if (totalGB > 6) {
                    // high-end device

                    // Set initial state for smooth animation
                    img2.alpha = 0f
                    img1.alpha = 0f

                    // Create scale animation
                    val rotationAnimatorY = ObjectAnimator.ofFloat(hand, "scaleY", 0.4f, 1.2f, 1.0f)
                    val rotationAnimatorX = ObjectAnimator.ofFloat(hand, "scaleX", 0.4f, 1.2f, 1.0f)

                    // Create slide-up animations
                    val translationY_1 = ObjectAnimator.ofFloat(img2, "translationY", 100f, 0f)
                    val alpha_1 = ObjectAnimator.ofFloat(img2, "alpha", 0f, 1f)
                    val translationY_2 = ObjectAnimator.ofFloat(img1, "translationY", 100f, 0f)
                    val alpha_2 = ObjectAnimator.ofFloat(img1, "alpha", 0f, 1f)

                    // Combine animations: first scale, then slide up
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 1000
                    animatorSet.interpolator = DecelerateInterpolator()
                    animatorSet.play(rotationAnimatorX).with(rotationAnimatorY)
                    // Both slide-ups begin after the hand scale, and all parts share the 1000 ms
                    // duration.
                    animatorSet.play(translationY_1).with(alpha_1).after(rotationAnimatorX)
                    animatorSet.play(translationY_2).with(alpha_2).after(rotationAnimatorX)
                    animatorSet.start()
                }
            }
        } catch (e: Exception) {
            // Exception occurred, set to visible state
            img2.alpha = 1f
            img1.alpha = 1f
        }


        // On a direct jump the ad step counts as already handled, and navigation waits until the
        // activity is resumed.
        if (AdState.pendingAd) {

            // Mark as pending so observers won't show ads twice
            adPending = true
            adShown = true
            lifecycleScope.launchWhenResumed {
                val navigator = SplashNavigator(this@SplashActivity)
                navigator.run()
            }

        } else if (permissionAuthorized) {

            val isAdInit = AlnoLixCache.loaded
            val showAdOrJump = { finishLegacyActivities() }
            // If the ad SDK is not ready yet, the action is queued as a soft reference, and
            // heldActions keeps it reachable until it runs.
            if (isAdInit) {
                showAdOrJump.invoke()
            } else {
                val b = AlnoLixCache.pendingListeners
                heldActions.add(showAdOrJump)
                b.add(SoftReference(showAdOrJump))
            }

        } else {
            // Start the authorization flow
            startAuthorize(1)
        }

        // Run idle work once the main thread is idle
        Looper.myQueue().addIdleHandler(IdleTaskHandler(1))
    }

    /**
     * Open [MainActivity] once consent is done and the ad step allows it.
     *
     * @param permitDetectAuthorize when true, navigation also needs a pending direct jump
     * or no launch source.
     */
    fun routeToMain(permitDetectAuthorize: Boolean) {

        var canNavigate = false

        if (!navigated) {
            canShowAd()
            requireViewModel().isConsentDone()
            requireViewModel().umpStatus.value.toString()

            // There are two gates. The first requires no permission check, no launch source, or a
            // pending jump. The second requires no launch source, an ad available, a skip
            // condition, or an ad already handled.
            if ((!permitDetectAuthorize || launchSource == null || adPending) &&
                (launchSource == null || canShowAd() || adEligible || adShown)
            ) {
                if (requireViewModel().isConsentDone()) {
                    // navigated is set once, so later calls never start MainActivity a second
                    // time.
                    navigated = true
                    canNavigate = true
                } else {
                    requireViewModel().umpStatus.value.toString()
                }
            }
        }

        // The direct-jump flag is cleared on every call, whether or not navigation happens.
        AdState.pendingAd = false

        if (canNavigate) {

            val nav = pendingIntent?.getStringExtra("jCWDFWmX8lPCtqQ4")
            val c = pendingIntent?.getStringExtra("XznmZhc2J7") ?: ""

            // Push, window, desktop and dialog sources pass their source on to MainActivity
            val isPush = !nav.isNullOrEmpty() && (
                    NetworkNameMapper.getPushType(nav) != null ||
                            nav.contains("window") ||
                            nav.contains("desktop") ||
                            nav.contains("dialog")
                    )

            if (isPush) {
                val intentData = bundleOf(
                    "Hvk31NEa6s" to nav,
                    "XznmZhc2J7" to c
                )
                startActivity(Intent(this, MainActivity::class.java).putExtras(intentData))
                finish()
            } else if (returnToMain) {
                val intentData = bundleOf("XBI7iyrkqeSEGUyd5WmKXK" to true)
                startActivity(Intent(this, MainActivity::class.java).putExtras(intentData))
                finish()
            } else if (isTaskRoot) {
                startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
                finish()
            }
            finish()
        }

        // The source is reset so the next launch without an extra counts as icon_open.
        launchSource = "icon_open"
    }

    override fun initData() {
        currentIntent = intent
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        currentIntent = intent
        handleIntent(intent)
    }

    fun finishLegacyActivities() {
        try {
            val activityClasses = ArrayList<Class<*>>()
            activityClasses.addAll(AdActivityTypes.adActivityClasses)
            activityClasses.add(ForegroundAdActivity::class.java)
            for (clazz in activityClasses) {
                for (activity in ActivityUtils.getActivityList()) {
                    // Only exact class matches are closed; subclasses of the listed ad activities
                    // stay open.
                    if (activity::class.java == clazz) {
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while closing ad screens are ignored
        }

        // Show ad if conditions are met
        AdSkipFlag.isSet()
        // When no skip condition applies and AdSkipFlag.isSet() is false, ForegroundFinisher handles the
        // rest. Otherwise the ad step is marked done and navigation runs once resumed.
        if (!adEligible && !AdSkipFlag.isSet()) {
            AdSkipFlag.isSet()
            lifecycleScope.launch { loadSplashAd() }
            return
        }
        adShown = true
        adPending = true
        lifecycleScope.launchWhenResumed {
            val navigator = SplashNavigator(this@SplashActivity)
            navigator.run()
        }
    }
}
