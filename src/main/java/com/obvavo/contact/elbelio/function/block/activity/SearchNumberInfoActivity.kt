/*
 * Runs a screen where the user types a phone number after a country prefix. initData reads the
 * SIM's country through SimCountryProvider, and PhoneFormatter turns it into the numeric
 * countryCode. initView shows that code on labelOne and focuses the input field. Clicks and text
 * edits are passed to the binding-based handlers, and view-model state is routed through
 * ActionDispatcher.
 */
package com.obvavo.contact.elbelio.function.block.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope

import app.ui.actions.ActionDispatcher
import app.ui.actions.UiActionHandler
import app.base.AppMVVMActivity
import app.binding.UiActionFunction
import app.binding.ViewBindingFactory3
import app.callbacks.PickerCallbackFunction
import app.ui.binding.EditFormBinding
import app.helpers.PhoneFormatter
import app.helpers.SimCountryProvider
import app.listeners.setOnClick as setClickListener
import app.block.vm.BlockStateViewModel
import app.helpers2.ParamKeys as TextChangeWatcher

import com.obvavo.contact.elbelio.MyApp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import np.NPFog

class SearchNumberInfoActivity :
    AppMVVMActivity<BlockStateViewModel, EditFormBinding>(ViewBindingFactory3(5) as (android.view.LayoutInflater) -> EditFormBinding) {

    @JvmField
    var countryCode = DEFAULT_VALUE

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val editBinding = binding
        // lifecycle.coroutineScope cancels this coroutine when the lifecycle is destroyed, so a
        // pending delay never touches a dead view.
        lifecycle.coroutineScope.launch {
            // Wait briefly before focusing the input and showing the keyboard
            delay(200L)
            editBinding.inputField.apply {
                requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 1)
            }

        }
        // This shows whatever countryCode holds when initView runs, so it reads "+0" unless
        // initData has already run.
        editBinding.labelOne.text = "+$countryCode"

        editBinding.rowOne.setClickListener(PickerCallbackFunction(6, this, editBinding))

        editBinding.labelFour.setClickListener(UiActionFunction(2, editBinding, this))
        // Every text change in the input is passed to UiActionHandler along with the binding.
        editBinding.inputField.addTextChangedListener(TextChangeWatcher(UiActionHandler(editBinding, 12)))
    }

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147299767))
    }

    override fun observeData() {
        viewModel.stateLiveData.observe(this, ActionDispatcher(this, 9)::invoke)
    }

    override fun initData() {
        // Replaces DEFAULT_VALUE with the code derived from the SIM's country.
        countryCode = PhoneFormatter.parseCountryCode(
            SimCountryProvider.getInstance(MyApp.instance).getCountryCode()
        )
    }

    override fun getScreenName(): String {
        return getString(NPFog.d(2147301047))
    }


    companion object {
        const val DEFAULT_VALUE = 0
        const val clinitTrigger = 0
    }


}
