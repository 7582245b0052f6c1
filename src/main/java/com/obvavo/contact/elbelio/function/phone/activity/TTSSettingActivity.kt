/*
 * Runs a settings screen whose switches start from a lazily supplied TTSConfig, each sending
 * changes to its own listener class. The config is exposed under several aliases for those
 * handlers. The lock switch and privacyLayout start from AppFeatureUtils.isCallerIdEnabled. Role
 * and dialer results are applied only when pendingGrantType is 1000. updateTimeMode shows
 * config().timeType on three images and the title. After each resume, tryShowAd starts an ad
 * coroutine, but only when adState is neither 1 nor 2 and profileFrame is on screen. onDestroy
 * clears shared speech and ringtone state.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.actions.ClickActionHandler
import app.ui.actions.UiCallback
import ads.delegate.AdViewPredicate
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import app.base.AppMVVMActivity
import app.callback.TtsTryShowAdCoroutine as AdShowJob
import callback.AiRecognizeSwitchListener
import app.callback.CallAnswerOrOverlaySwitchListener
import callback.CallbackDispatcher as TtsAboutClickHandler
import app.callback.TtsAnswerSwitchListener
import app.callback.TtsContactSwitchListener
import app.callback.TtsDialpadSwitchListener
import app.callback.TtsPlaceSwitchListener
import app.callback.TtsSettingsScrollListener
import app.callback.TtsStrangerOrMessageRewardSwitchListener
import callback.ViewBinderFactory
import app.callhelper.RingtoneHolder
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig
import app.revenue.SwitchSupplier
import viewmodel.BaseViewModel
import app.helpers.AppFeatureUtils
import app.callbacks.ViewCallback
import app.listeners.ClickUtils
import np.NPFog
import app.logging.KvStore
import app.ui.binding.SettingsBinding2

@SuppressLint("SetTextI18n")
class TTSSettingActivity : AppMVVMActivity<BaseViewModel, SettingsBinding2>(ViewBinderFactory(1) as (android.view.LayoutInflater) -> SettingsBinding2),
    AdViewPredicate {

    companion object {
        const val NO_REQUEST = 0
        /** Read by the switch handlers only to load this class first. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * The value starts at 0. Values 1 and 2 block tryShowAd, and any other value lets it start a
     * new attempt.
     */
    @JvmField var adState = 0
    /**
     * SwitchSupplier variant 1 builds the config once, on first access through any of the aliases.
     */
    val configLazy: Lazy<TTSConfig> = lazy(
        SwitchSupplier(1) as () -> TTSConfig
    )

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            val enabled = AppFeatureUtils.isCallerIdEnabled()
            privacyLayout.visibility = if (enabled) View.VISIBLE else View.GONE
            // isChecked is set before the listener is attached, so the starting value does not
            // trigger it. The same order holds for every switch below.
            lockSwitch
                .apply {
                    isChecked = enabled
                    setOnCheckedChangeListener(CallAnswerOrOverlaySwitchListener(this@TTSSettingActivity, 0))
                }

            scrollView.setOnScrollChangeListener(TtsSettingsScrollListener(this@TTSSettingActivity))

            darkSwitch
                .apply {
                    isChecked = config().dialpad
                    setOnCheckedChangeListener(TtsDialpadSwitchListener(this@TTSSettingActivity))
                }
            soundSwitch
                .apply {
                    isChecked = config().answer
                    setOnCheckedChangeListener(TtsAnswerSwitchListener(this@TTSSettingActivity))
                }
            vibrateSwitch
                .apply {
                    isChecked = config().contact
                    setOnCheckedChangeListener(TtsContactSwitchListener(this@TTSSettingActivity))
                }
            // The stranger flag also decides whether accountLayout and footerText are visible.
            pinSwitch
                .apply {
                    isChecked = config().stranger
                    val isStrangerEnabled = config().stranger
                    accountLayout.visibility = if (isStrangerEnabled) View.VISIBLE else View.GONE
                    footerText.visibility = if (isStrangerEnabled) View.VISIBLE else View.GONE

                    setOnCheckedChangeListener(
                        TtsStrangerOrMessageRewardSwitchListener(this@TTSSettingActivity, 0)
                    )
                }

            autoSwitch
                .apply {
                    isChecked = config().place
                    setOnCheckedChangeListener(TtsPlaceSwitchListener(this@TTSSettingActivity))
                }

            notifySwitch
                .apply {
                    isChecked = config().aiRecognize
                    setOnCheckedChangeListener(AiRecognizeSwitchListener(this@TTSSettingActivity))
                }
            updateTimeMode()

            ClickUtils.setOnClick(logoutLayout, ViewCallback(this@TTSSettingActivity, 3))

            ClickUtils.setOnClick(notifyLayout, UiCallback(this@TTSSettingActivity, 1))

            ClickUtils.setOnClick(aboutLayout, TtsAboutClickHandler(this@TTSSettingActivity, 0))

            ClickUtils.setOnClick(versionText, ClickActionHandler(this@TTSSettingActivity, 3))
        }
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147301227))
    }

    override fun onSpamRoleResult(isSpamFirst: Boolean) {
        // The lock switch's listener is already attached at this point, so setting isChecked also
        // fires it whenever the state changes.
        if (pendingGrantType == 1000) {
            binding.lockSwitch.isChecked = isSpamFirst
            saveTtsEnabled(isSpamFirst)
        }
    }

    override fun onDefaultDialerResult(isDefaultDialer: Boolean) {
        if (pendingGrantType == 1000) {
            binding.lockSwitch.isChecked = isDefaultDialer
            saveTtsEnabled(isDefaultDialer)
        }
    }

    /**
     * Returns true when any part of profileFrame is visible on screen.
     */
    override fun test(layout: FrameLayout): Boolean {
        val rect = Rect()
        return binding.profileFrame.getGlobalVisibleRect(rect)
    }

    /**
     * Stores the flag and updates privacyLayout to match. lockSwitch is not touched here; callers
     * set it themselves.
     */
    fun saveTtsEnabled(isEnabled: Boolean) {
        binding.apply {
            KvStore.putBoolean("meGcxBPqcnV5IMIk", isEnabled)
            privacyLayout.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }
    }

    fun config(): TTSConfig {
        return configLazy.value
    }

    /** The same config under the names the switch and dialog handlers use. */
    val config: TTSConfig get() = configLazy.value
    val timeSettings: TTSConfig get() = configLazy.value
    fun ttsConfig(): TTSConfig = configLazy.value

    /** A handler changed the time window: shows it again. */
    fun saveConfig() = updateTimeMode()
    fun save() = updateTimeMode()
    fun refreshTimeSetting() = updateTimeMode()

    fun setCallAnswerEnabled(isEnabled: Boolean) = saveTtsEnabled(isEnabled)

    /**
     * Types 1, 2 and 3 each select exactly one of editImage, backImage and avatarImage. Type 3
     * appends ": start - end" from the config to the title. For example, type 2 selects only
     * backImage and shows the plain title. Any other value leaves all four views as they were.
     */
    fun updateTimeMode() {
        binding.apply {
            var type = config().timeType
            when (type) {
                3 -> {
                    editImage.isSelected = false
                    backImage.isSelected = false
                    avatarImage.isSelected = true
                    titleText.text =
                        getString(2131954181) + ": " + config().timeStart + " - " + config().timeEnd
                }

                2 -> {
                    editImage.isSelected = false
                    backImage.isSelected = true
                    avatarImage.isSelected = false
                    titleText.text = getString(2131954181)
                }

                1 -> {
                    editImage.isSelected = true
                    backImage.isSelected = false
                    avatarImage.isSelected = false
                    titleText.text = getString(2131954181)
                }
            }
        }
    }


    fun tryShowAd() {
        // States 1 and 2 both block a new attempt, so repeated resumes cannot start overlapping
        // jobs.
        if (adState == 1 || adState == 2) {
            return
        }
        if (!binding.profileFrame.getGlobalVisibleRect(Rect())) {
            return
        }
        // adState is set to 1 before launching, so a second call made before the job runs returns
        // early. The lifecycle coroutine scope cancels the job when the activity is destroyed.
        adState = 1
        lifecycle.coroutineScope.launch(block = AdShowJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears shared state and stops speech, which can outlive this screen.
        SpamAlertNotifier.lastNumber = ""
        TtsManager.stopSpeak()
        try {
            // If stop throws, the exception is ignored and the holder keeps its ringtone, because
            // the null assignment is skipped.
            RingtoneHolder.ringtone?.stop()
            RingtoneHolder.ringtone = null
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Posting delays the check until the pending layout is done, so getGlobalVisibleRect sees
        // the views' actual positions.
        binding.rootLayout.post { tryShowAd() }
    }

    override fun initData() {
        AnalyticsLogger.logEvent("callan_setting_show")
    }
}
