/*
 * Sets up a message settings page: initView observes three view-model states, wires click handlers
 * to three text rows, sets a switch from a stored integer, and creates an ad delegate.
 * onDefaultSmsResult logs and syncs only when allowed, then posts the result to defaultSmsState,
 * which is observed in initView.
 */
package com.obvavo.contact.elbelio.function.msg.activity

import app.ui.actions.ActionDispatcher
import app.ui.actions.SwitchFunction
import app.ui.actions.UiCallback
import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import android.os.Bundle
import app.base.AppMVVMActivity
import app.ui.binding.SwitchNativeAdBinding
import app.callback.CallbackDispatcher
import app.callback.TtsStrangerOrMessageRewardSwitchListener
import app.callbacks.ViewCallback
import app.dispatch.CallbackDispatcher2
import app.binding2.BindingFactory
import app.listeners.setOnClick as setClickListener
import np.NPFog
import app.logging.KvStore
import elbelio.thread.vm.MessageSettingViewModel

class MessageSettingActivity : AppMVVMActivity<MessageSettingViewModel, SwitchNativeAdBinding>(BindingFactory(12) as (android.view.LayoutInflater) -> SwitchNativeAdBinding) {

    override fun getTitleText() = getString(NPFog.d(2147300609))

    override fun initView(savedInstanceState: Bundle?) {
        // Each emitted value creates a new handler and calls it at once with that value.
        viewModel.defaultSmsState.observe(this) { CallbackDispatcher(this, 17)(it) }
        viewModel.syncState.observe(this) { ViewCallback(this, 17)(it) }

        binding.textOne.setClickListener(UiCallback(this, 12))
        viewModel.switchState.observe(this) { SwitchFunction(this, 14)(it) }
        binding.textTwo.setClickListener(ActionDispatcher(this, 15))
        binding.textThree.setClickListener(CallbackDispatcher2(this, 18))
        // Only a stored 1 turns the switch on; an unset key gives 0, which leaves it off. The
        // state is set before the listener is attached, so this first assignment does not reach
        // it.
        binding.switchControl.isChecked = KvStore.getInt("CsQWwXYB4GXLMf5g", 0) == 1
        binding.switchControl.setOnCheckedChangeListener(TtsStrangerOrMessageRewardSwitchListener(this, 1))
        // The delegate gets the ad container, this activity and a placement name; the instance is
        // not kept.
        BannerOrNativeDelegate(binding.nativeAd, this, "me_banner")
    }

    override fun isNotAbroadNumChooser(): Boolean = false

    override fun onDefaultSmsResult(allow: Boolean) {
        if(allow){
            AnalyticsLogger.logEvent("smsset_default_count")
            syncSms()
        }
        // Posted in both branches, so observers receive false as well as true.
        viewModel.defaultSmsState.postValue(allow)

    }

    override fun onRetry() {

    }



    companion object {
        const val INITIAL_MODE = 0
        const val FLAGS = 0
    }
}
