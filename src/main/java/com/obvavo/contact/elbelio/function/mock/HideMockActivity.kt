/*
 * Sets up a settings page of toggles and checkboxes backed by MockViewModel. initView attaches a
 * click handler to each control, then observeData subscribes handlers to the view model's LiveData
 * states so changes flow back into the page. onResult, the BooleanCallback entry, posts into
 * configState, which is observed in observeData. showPhoneInput builds an AlertDialog whose
 * EditText is set up for a source string or a phone number, and gives it to
 * MockDialogClickListener for the OK button.
 */
package com.obvavo.contact.elbelio.function.mock

import app.ui.actions.ActionCallback
import app.ui.actions.UiActionHandler
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.base.AppMVVMActivity
import app.ui.binding.HideMockBinding
import app.analytics.BooleanCallback
import app.dispatch.BindingFactory2
import app.dispatch.BlockAndNavActionHandler
import app.dispatch.CallbackDispatcher2
import app.dispatch.UiActionHandler as HideStateHandler
import app.dispatch.ActionDispatcher as PhoneStateHandler
import app.dispatch.ViewActionHandler
import app.listeners.setOnClick as setClickListener
import app.mock.coroutine.CountryRadioListener
import app.mock.coroutine.DialogShowColorListener2
import app.mock.coroutine.MockAdToggle
import app.mock.coroutine.MockCheckAction
import app.mock.coroutine.MockCheckboxBinder
import app.mock.coroutine.MockCheckboxInverter
import app.mock.coroutine.MockDefaultUsToggle
import app.mock.coroutine.MockDialogClickListener
import app.mock.coroutine.MockInterstitialToggle
import app.mock.coroutine.MockRewardToggle
import app.mock.coroutine.MockViewModel
import app.util.collections.ActivityActionFunction as MockPhoneClick
import app.logging.KvStore
import app.validation.ValidatorChain

/**
 * BindingFactory2(5) is cast to an inflater-to-binding function, which the base class uses to
 * create HideMockBinding.
 */
class HideMockActivity : AppMVVMActivity<MockViewModel, HideMockBinding>(BindingFactory2(5) as (android.view.LayoutInflater) -> HideMockBinding),
    BooleanCallback {

    override fun getTitleText() = "MOCK"

    override fun initView(savedInstanceState: Bundle?) {
        binding.openAdCheckBox.setClickListener(MockAdToggle(this, 0))

        // Several handler classes used here as click listeners also appear in observeData as
        // observers, with a different integer: the toggles take 1 for clicks and 0 for observing,
        // and so do MockCheckboxBinder and MockCheckboxInverter.
        binding.nativeCheckBox.setClickListener(MockInterstitialToggle(this, 1))
        binding.rewardToggle.setClickListener(MockRewardToggle(this, 1))
        binding.interCheckBox.setClickListener(MockAdToggle(this, 1))
        binding.defaultUsToggle.setClickListener(
            MockDefaultUsToggle(this, 1)
        )
        binding.hideBannerSwitch.setClickListener(MockPhoneClick(this, 10))
        binding.actionView.setClickListener(ActionCallback(this, 20))
        binding.callbackView.setClickListener(CallbackDispatcher2(this, 16))
        binding.uiActionView.setClickListener(UiActionHandler(this, 17))
        binding.checkView.setClickListener(MockCheckAction(this, 0))
        binding.checkView2.setClickListener(MockCheckAction(this, 1))
        binding.checkboxView.setClickListener(MockCheckboxBinder(this, 1))
        // The country group reports selection through a checked-change listener instead of a click
        // listener.
        binding.countryGroup.setOnCheckedChangeListener(CountryRadioListener(this))
        binding.invertCheckView.setClickListener(MockCheckboxInverter(this, 1))
        // Observers are attached only after every control has its listener.
        observeData()
    }

    override fun onResult(value: Boolean) {
        // postValue can be called from any thread; the value reaches the ViewActionHandler
        // observer later on the main thread, and several posts before delivery collapse to the
        // last one.
        viewModel.configState.postValue(value)
    }

    /**
     * Without this flag, each call to observeData would add new observer instances, so every state
     * change would be handled once per call.
     */
    private var observersAdded = false

    override fun observeData() {
        if (observersAdded) return
        observersAdded = true
        viewModel.openAdState.observe(this, MockCheckboxBinder(this, 0))
        viewModel.phoneState.observe(this, PhoneStateHandler(this, 14))
        viewModel.contactState.observe(this, MockCheckboxInverter(this, 0))
        viewModel.interstitialState.observe(this, MockInterstitialToggle(this, 0))
        viewModel.rewardState.observe(this, MockRewardToggle(this, 0))
        viewModel.nativeState.observe(this, MockDefaultUsToggle(this, 0))
        viewModel.configState.observe(this, ViewActionHandler(this, 9))
        viewModel.selectionState.observe(this, BlockAndNavActionHandler(this, 12))
        viewModel.hideState.observe(this, HideStateHandler(this, 18))
    }

    private suspend fun validatePhoneInput(editText: EditText) {
        val text = editText.text.toString()
        ValidatorChain.validate(text, 0, true)
    }

    /** The same dialog under the name the page's click handlers call. */
    fun showInputDialog(type: String) = showPhoneInput(type)

    fun showPhoneInput(type: String) {
        val builder = AlertDialog.Builder(this)
        // Any type other than "source", including an empty string, takes the phone branch.
        val title = if (type == "source") "Setting Source" else "Setting Phone"
        builder.setTitle(title)

        val input = EditText(this)
        input.apply {
            inputType = if (type == "source") InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
            hint = if (type == "source") "source" else "phone number"
            setPadding(50, 30, 50, 30)
            // LengthFilter also applies to setText, so a stored source of 45 characters would show
            // only its first 40; phone input stops at 20.
            val maxLength = if (type == "source") 40 else 20
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            if (type == "source") {
                // The source dialog opens with the stored value, or "organic" if none is stored;
                // the phone dialog opens empty.
                setText(KvStore.getString("YfSJCwwBCyviBuEKZYJYmC", "organic"))
            }
        }
        builder.setView(input)
        // The listener gets the EditText itself rather than its text, because the text is only
        // final when OK is pressed.
        val listener = MockDialogClickListener(type, this, input)
        builder.setPositiveButton("OK", listener)

        val dialog = builder.create()
        // The show listener is set before show(), so it runs when the dialog first appears and
        // gets both the dialog and this activity.
        dialog.setOnShowListener(
            DialogShowColorListener2(dialog, this))
        dialog.show()
    }

    /**
     * Retry only asks for the observers again; they are registered once per activity, so later
     * calls add nothing.
     */
    override fun onRetry() {
        observeData()
    }

    companion object {
        // Read by callers only to load the class.
        const val INITIAL_MODE = 0
    }

    /** Runs the "check" input (the entered phone number) through the validator chain. */
    class PhoneInputCoroutine(private val editText: EditText, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Reads the text when invoked, not when the object was built, and passes it to the
         * validator with 0 and true.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            ValidatorChain.validate(editText.text.toString(), 0, true)
        }
    }
}
