/*
 * Shows the call-flash settings screen. It binds switches and section rows to one lazily loaded
 * FlashlightConfig, and integer-coded handlers change that config and call back into the update
 * methods. A native ad is requested once, only when its container is on screen, and adState keeps
 * a second request from starting. The preview singleton is cleaned up when the activity is
 * destroyed.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import app.util.collections.ActivityActionFunction as ActionHandler
import ads.delegate.AdViewPredicate
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import app.base.AppMVVMActivity
import app.ui.actions.ActionCallback
import app.ui.actions.UiActionHandler
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig
import app.ui.binding.SettingsLayoutBinding
import flashlight.PreviewManager
import app.binding.ViewBindingFactory3
import app.dispatch.BlockAndNavActionHandler
import app.dispatch.CallbackDispatcher2
import kotlinx.coroutines.launch
import app.ads.holder.AdContainerFactory
import app.ads.holder.FragmentAdHolder
import np.NPFog
import app.helpers.AppFeatureUtils
import app.callback.FlashlightContactSwitchListener
import app.callback.FlashlightRewardedSwitchListener
import app.callback.FlashlightSettingsScrollListener
import app.callback.FlashlightStrangerSwitchListener
import app.callback.SettingsBaseHolder
import app.logging.KvStore
import app.listeners.ClickUtils

@SuppressLint("SetTextI18n")
class FlashlightSettingActivity :
	AppMVVMActivity<SettingsBaseHolder, SettingsLayoutBinding>(
		ViewBindingFactory3(1) as (android.view.LayoutInflater) -> SettingsLayoutBinding),
	AdViewPredicate {

	// 0 = ad not requested, 1 = loading, 2 = shown
	var adState = 0

	/**
	 * Loaded on first access and kept. The four accessors below all return this same instance, so
	 * an update made through any one of them is seen through the others.
	 */
	val config: FlashlightConfig by lazy { AppFeatureUtils.getFlashlightConfig() }

	/** The same config under the names the section handlers use. */
	val flashlightConfig: FlashlightConfig get() = config
	fun cfg(): FlashlightConfig = config
	fun getSettings(): FlashlightConfig = config

	fun updateTimeViews() = updateTimeSelection()

	companion object {
		/** Read by the handlers only to load this class first. */
		const val defaultValue = 0
		const val clinitTrigger = 0
	}

	fun updateFlashCount() {
		val counter = config.flashCount
		with(binding) {
			// -1 shows a fixed string instead of a number; a count of 3 shows "3".
			if (counter == -1) {
				firstLabel.text = getString(NPFog.d(2147299872))
			} else {
				firstLabel.text = counter.toString()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Posting queues the check to run after onResume returns, when the ad container's
		// on-screen rect can be measured.
		binding.rootView.post {
			tryShowAd() }
	}

	override fun onDestroy() {
		super.onDestroy()
		// Releases whatever the shared preview singleton holds once this screen is gone.
		PreviewManager.getInstance().cleanup()
	}

	override fun initView(savedInstanceState: Bundle?) {
		with(binding) {
			scrollContainer.setOnScrollChangeListener(
				FlashlightSettingsScrollListener(this@FlashlightSettingActivity)
			)

			// A stored 0, or a missing key (the default is 0), shows the section and checks the
			// switch. Any other value hides the section and leaves the switch unchecked.
			val isEnabled = KvStore.getInt("kN6Yaf0PC4LFn5Qj", 0) == 0

			secondSectionLayout.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
			// Each switch's state is set before its listener is attached, so loading the initial
			// value does not trigger a change handler.
			secondSwitch.isChecked = isEnabled

			secondSwitch.setOnCheckedChangeListener(
				FlashlightRewardedSwitchListener(this@FlashlightSettingActivity))

			updateFlashCount()
			ClickUtils.setOnClick(fourthSection, BlockAndNavActionHandler(
				this@FlashlightSettingActivity, 3))

			firstSwitch.setChecked(config.contact)
			firstSwitch.setOnCheckedChangeListener(
				FlashlightContactSwitchListener(this@FlashlightSettingActivity))

			thirdSwitch.setChecked(config.stranger)
			thirdSwitch.setOnCheckedChangeListener(
				FlashlightStrangerSwitchListener(this@FlashlightSettingActivity))

			updateTimeSelection()
			ClickUtils.setOnClick(fifthSection,
				ActionHandler(
					this@FlashlightSettingActivity, 1)
			)

			ClickUtils.setOnClick(firstSection,
				ActionCallback(
					this@FlashlightSettingActivity, 4)
			)

			ClickUtils.setOnClick(thirdSection,
				CallbackDispatcher2(
					this@FlashlightSettingActivity, 3)
			)
			ClickUtils.setOnClick(titleText,
				UiActionHandler(
					this@FlashlightSettingActivity, 5)
			)
		}
	}

	override fun getTitleText(): String = getString(NPFog.d(2147300885))

	/**
	 * Ignores its argument and reports whether any part of the ad container is visible on screen.
	 */
	override fun test(layout: FrameLayout): Boolean {
		val rect = Rect()
		return binding.adContainer.getGlobalVisibleRect(rect)
	}

	override fun initData() {
		AnalyticsLogger.logEvent("callflash_setting_show")
	}

	fun updateTimeSelection() {
		with(binding) {
			// Exactly one icon is selected for each known type; note that type 1 selects
			// secondIcon and type 2 selects firstIcon. Any other value leaves the views as they
			// were.
			when (config.timeType) {
				1 -> {
					secondIcon.setSelected(true)
					firstIcon.setSelected(false)
					thirdIcon.setSelected(false)
					secondLabel.text = getString(2131954181)
				}

				2 -> {
					secondIcon.setSelected(false)
					firstIcon.setSelected(true)
					thirdIcon.setSelected(false)
					secondLabel.text = getString(2131954181)
				}

				3 -> {
					secondIcon.setSelected(false)
					firstIcon.setSelected(false)
					thirdIcon.setSelected(true)
					// For example, start 22 and end 7 give the label followed by ": 22 - 7".
					secondLabel.text =
						getString(2131954181) + ": " + config.timeStart + " - " + config.timeEnd
				}
			}
		}
	}

	fun tryShowAd() {
		// A load that is in progress (1) or finished (2) returns early, so at most one request
		// starts.
		if (adState == 1 || adState == 2) return

		// If the container is off screen, adState stays 0 so a later call can try again.
		if (!binding.adContainer.getGlobalVisibleRect(Rect())) return

		// Set before launching, so a call made while the coroutine runs returns at the check
		// above.
		adState = 1

		lifecycle.coroutineScope.launch {
			val holder = AdContainerFactory.create(
				this@FlashlightSettingActivity, binding.adView, binding.adView)
			FragmentAdHolder(holder, this@FlashlightSettingActivity, this@FlashlightSettingActivity, "callflash_setting_native")
			adState = 2
		}
	}
}
