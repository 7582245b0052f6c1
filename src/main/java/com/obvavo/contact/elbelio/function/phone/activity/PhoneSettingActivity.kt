/*
 * Drives a phone settings screen bound to a ringtone settings view model. initView wires each row
 * to a click handler and attaches view-model LiveData observers, each wrapped in FunctionObserver.
 * The role-result callbacks and those observers then route into updateStatusText, which rewrites
 * the status row for the held or missing case. The sound and vibrate options are painted as a pair
 * from a stored int. The notification switch mirrors system notification state plus a stored flag,
 * and onResume reloads the header and footer images each time the screen returns.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import app.ui.actions.ClickDispatcher
import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.base.AppMVVMActivity
import blockhelper.BlockHelperManager
import app.callback.FloatWindowSettingHandler
import app.callback.MissedCloseToggleListener
import app.callback.NotificationPermissionHandler
import app.callback.PermissionStatusHandler
import app.callback.PhoneSettingClickFunction
import app.callback.SettingActionHandler
import app.callback.SettingClickHandler
import com.obvavo.contact.elbelio.MyApp
import app.dispatch.CallbackDispatcher
import app.helpers2.ViewUtils
import kotlin.jvm.internal.FunctionAdapter
import app.listeners.ClickUtils
import app.phone.helper.DeviceConfig
import app.phone.helper.PlaceholderImageLoader
import app.helpers.NotificationHelper
import np.NPFog
import app.permission.ContextPermissionChecker
import app.logging.KvStore
import app.ui.binding.PhoneSettingBinding
import phone.ringtone.RingtoneSettingsViewModel

class PhoneSettingActivity :
    AppMVVMActivity<RingtoneSettingsViewModel, PhoneSettingBinding>(PhoneSettingBinding::inflate) {

    companion object {
        const val NO_REQUEST = 0
        /** Read by the click handlers only to load this class first. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
        const val defaultValue = 0
        /** Read by the binding factory only to load this class first. */
        const val DEFAULT_INDEX = 0
    }

    /** The full-screen (ring) style was chosen: shown as the active option. */
    fun openFullscreenSetting() = applyActiveStyle()

    /** The status row while the call-screening role is missing asks for it. */
    fun onOptionClick(type: Int) = requestSpamRole(type)

    override fun getStatusBarColor(): Int = 2131100821
    override fun getTitleText(): String = getString(NPFog.d(2147300611))

    override fun initView(savedInstanceState: Bundle?) {

        // Every observer is tied to this activity's lifecycle, so it gets values only while the
        // screen is started and is removed on destroy.
        viewModel.notificationLive.observe(this, FunctionObserver(NotificationPermissionHandler(this, 1)))

        ClickUtils.setOnClick(binding.permissionItem, PermissionStatusHandler(this, 1))
        bindNotificationSwitch()
        viewModel.soundEnabled.observe(this, FunctionObserver(PermissionStatusHandler(this, 0)))
        refreshNotificationToggle()

        // A missing key yields the default 11, so an unset value paints the sound option as
        // selected. Any other stored value, such as 0, selects the vibrate option instead.
        if (KvStore.getInt("O8ZePw5fw5gm1o7c", 11) == 11) {
            applyActiveStyle()
        } else {
            applyInactiveStyle()
        }

        ClickUtils.setOnClick(binding.ringtoneItem, ClickDispatcher(this, 3))
        ClickUtils.setOnClick(binding.settingItem, SettingClickHandler(this, 0))

        viewModel.vibrationEnabled.observe(this, FunctionObserver(PhoneSettingClickFunction(this, 0)))

        // The float window row is visible only while the checker reports the overlay permission
        // absent. Its click handler is bound either way, and visibility is computed only here, not
        // again on resume.
        val requiredPermissions = arrayOf("android.permission.SYSTEM_ALERT_WINDOW")
        val showFloatWindow = !ContextPermissionChecker.hasPermissions(this, *requiredPermissions)
        ViewUtils.setVisible(binding.floatWindowItem, showFloatWindow)
        ClickUtils.setOnClick(binding.floatWindowItem, FloatWindowSettingHandler(this, 1))

        ClickUtils.setOnClick(binding.blockItem, SettingClickHandler(this, 1))
        ClickUtils.setOnClick(binding.callerItem, PhoneSettingClickFunction(this, 1))
        ClickUtils.setOnClick(binding.actionItem, SettingActionHandler(this, 1))

        BannerOrNativeDelegate(binding.bannerView, this, "me_banner")
    }

    /**
     * Holding the spam role updates the status row and switches the block helper to mode 1. Losing
     * it only updates the row and leaves the block mode as it was.
     */
    override fun onSpamRoleResult(isSpamFirst: Boolean) {
        updateStatusText(isSpamFirst)
        if (isSpamFirst) {
            AnalyticsLogger.logEvent("phset_defaultspam_count")
            BlockHelperManager.setMode(1)
        }
    }

    /**
     * Only a granted result logs, syncs contacts and refreshes the row and switch. The result is
     * posted to soundEnabled in both cases, so the observer attached in initView also receives
     * false.
     */
    override fun onDefaultDialerResult(isDefaultDialer: Boolean) {
        if (isDefaultDialer) AnalyticsLogger.logEvent("grant_phone_allow_count")
        if (isDefaultDialer) {
            AnalyticsLogger.logEvent("phset_default_count")
            syncContacts()
            refreshUi(true)
            refreshNotificationToggle()
        }
        viewModel.soundEnabled.postValue(isDefaultDialer)
    }

    fun refreshUi(isDefault: Boolean) = updateStatusText(isDefault)

    /** The spam-role state the view model observes (vibrationEnabled), shown on the status row. */
    fun applySwitchState(checked: Boolean) = updateStatusText(checked)

    /**
     * Both branches call setCompoundDrawablesWithIntrinsicBounds, which replaces all four
     * drawables, so moving to the true state also clears the end icon set by the false branch. The
     * text is a format string taking the app name, and the click action changes with the state:
     * false binds CallbackDispatcher(this, 6).
     */
    fun updateStatusText(isDefault: Boolean) {
        if (!isDefault) {
            ClickUtils.setOnClick(binding.statusText, CallbackDispatcher(this, 6))
            binding.statusText.text = String.format(
                getString(NPFog.d(2147300974)),
                com.blankj.utilcode.util.AppUtils.getAppName()
            )
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(NPFog.d(2145792443)),
                null,
                getDrawable(NPFog.d(2145792305)),
                null
            )
        } else {
            // With the role held, the status row opens the system's default apps page (request 2).
            ClickUtils.setOnClick(binding.statusText) { openDefaultAppsSettings(2) }
            binding.statusText.text = String.format(
                getString(NPFog.d(2147300886)),
                com.blankj.utilcode.util.AppUtils.getAppName()
            )
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(NPFog.d(2145792441)),
                null,
                null,
                null
            )
        }
    }

    /**
     * The mirror of applyInactiveStyle: the two options trade the selected colour and bottom
     * drawable, and the other three sides are cleared on each.
     */
    fun applyActiveStyle() {
        val selectedColor = getColor(NPFog.d(2145926322))
        binding.soundOption.apply {
            setTextColor(selectedColor)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(NPFog.d(2145792308)))
        }

        val infoDrawable = getDrawable(NPFog.d(2145792309))
        val unselectedColor = getColor(NPFog.d(2145923131))
        binding.vibrateOption.apply {
            setTextColor(unselectedColor)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, infoDrawable)
        }
    }

    fun applyInactiveStyle() {
        val unselectedColor = getColor(NPFog.d(2145923131))
        binding.soundOption.apply {
            setTextColor(unselectedColor)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(NPFog.d(2145792309)))
        }
        val selectedColor = getColor(NPFog.d(2145926322))

        val selectedDrawable = getDrawable(NPFog.d(2145792308))
        binding.vibrateOption.apply {
            setTextColor(selectedColor)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedDrawable)
        }
    }

    fun bindNotificationSwitch() {
        // Runs from initView before the soundEnabled observer is attached.
        viewModel.spamRoleLive.observe(this, FunctionObserver(SettingActionHandler(this, 0)))
        ClickUtils.setOnClick(binding.notificationItem, NotificationPermissionHandler(this, 0))
    }

    fun refreshNotificationToggle() {
        // The switch is on only when the system allows notifications and the stored int under
        // BDCec6VYP8Pr6Mng is 0, which is also its value when unset. Any non-zero value forces it
        // off.
        val isEnabled = NotificationHelper(MyApp.instance).notificationManager.areNotificationsEnabled() &&
                KvStore.getInt("BDCec6VYP8Pr6Mng", 0) == 0
        val toggle: SwitchCompat = binding.missedCloseSwitch
        // On the first call the state is set before any MissedCloseToggleListener is attached, so
        // this assignment notifies none. On later calls, as from onDefaultDialerResult, the
        // previous listener is still attached when the state changes.
        toggle.isChecked = isEnabled
        toggle.setOnCheckedChangeListener(MissedCloseToggleListener())
    }

    override fun initData() {
    }

    override fun isNotAbroadNumChooser() = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, building both loaders anew and reading the config again; both
        // images receive the same loaded config.
        val headerLoader = PlaceholderImageLoader(binding.headerImage)
        val footerLoader = PlaceholderImageLoader(binding.footerImage)
        val channelImages = DeviceConfig.loadConfig()
        headerLoader.display(channelImages)
        footerLoader.display(channelImages)
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer; the function's return value is discarded.
     */
    class FunctionObserver<T>(val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Equality follows the wrapped function, so LiveData treats two wrappers around equal
         * functions as one observer. A repeat observe with the same owner is ignored, and with a
         * different owner it throws.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
