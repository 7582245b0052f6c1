/*
 * Runs the check-in settings screen, where the user enters a phone number and an email and submits
 * them. initData starts an account status refresh on the IO dispatcher if no status is loaded yet.
 * observeData then sends each value from the account and view-model LiveData streams to a handler
 * built with this activity and a numeric selector. initView sets the description text and the app
 * bar offset listener, and wires click handlers on the phone row, the email row and the submit
 * button. Submission reads both text fields and either shows a toast or starts setContactInfo in
 * the lifecycle scope.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import app.analytics.AccountManager
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.base.AppMVVMActivity
import app.ui.actions.ClickActionHandler
import app.ui.actions.BindingFactory as ViewBindingFactory
import app.ui.binding.CheckInBinding
import app.binding.UiActionFunction
import app.dispatch.BlockAndNavActionHandler
import app.dispatch.CallbackDispatcher
import app.dispatch.ClickHandler
import app.dispatch.UiActionHandler as UiStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import phone.ringtone.setContactInfo
import np.NPFog
import app.callback.CheckInAppBarOffsetListener
import app.callback.ClickActionFunction
import app.listeners.ClickUtils
import app.listeners.ToastUtilsKt.showLongToastRes
import phone.ringtone.FlagViewModel

class CheckInActivity : AppMVVMActivity<FlagViewModel, CheckInBinding>(ViewBindingFactory(1) as (android.view.LayoutInflater) -> CheckInBinding) {

	/**
	 * Set to true by showFlag and never reset in this class.
	 */
	var hasLoaded = false

	/**
	 * The flag is set before signInUser is called, so it is already true even if sign-in suspends
	 * for a long time or throws.
	 */
	suspend fun showFlag() {
		hasLoaded = true
		AccountManager.signInUser()
	}

	/** showFlag as a coroutine body (ActionInvoker launches it on IO). */
	class LocalFlagTask(private val activity: CheckInActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
		suspend (CoroutineScope) -> Unit {
		/**
		 * The scope argument is ignored; each call just forwards to showFlag on the held activity.
		 */
		override suspend fun invoke(scope: CoroutineScope) = activity.showFlag()
	}

	override fun getScreenName() = getString(NPFog.d(2147297411))

	override fun initData() {
		// The check skips the refresh when status is already loaded. The coroutine is tied to this
		// activity's lifecycle, so it is cancelled if the screen is destroyed first.
		if (!AccountManager.isStatusLoaded) {
			lifecycle.coroutineScope.launch(Dispatchers.IO) {
				AccountManager.refreshStatus()
			}
		}
	}

	override fun observeData() {
		// Each observer is bound to this activity's lifecycle, so no callbacks arrive after it is
		// destroyed. Each emission builds a new handler instance.
		AccountManager.statusData.observe(this, Observer {
			CallbackDispatcher(
				this, 3
			)(it)
		})
		AccountManager.isStatusActive.observe(this, Observer {
			BlockAndNavActionHandler(
				this, 2
			)(it)
		})
		viewModel.flag.observe(this, Observer {
			UiStateHandler(
				this, 1
			)(it)
		})
		AccountManager.registeredFlag.observe(this,
			Observer {
				ClickActionHandler(
					this, 2
				)(it)
			})
	}

	override fun initView(savedInstanceState: Bundle?) {
		binding.run {
			AnalyticsLogger.logEvent("checkin_setting_show")
			descriptionText.text = getString(NPFog.d(2147300012), getString(NPFog.d(2147299925)))
			appBarLayout.addOnOffsetChangedListener(CheckInAppBarOffsetListener(this@CheckInActivity, this))

			ClickUtils.setOnClick(phoneLayout, UiActionFunction(1, this@CheckInActivity, this))

			ClickUtils.setOnClick(emailLayout, ClickHandler(
				3, this@CheckInActivity, this))

			ClickUtils.setOnClick(submitButton, ClickActionFunction(
				0, this@CheckInActivity, this))
		}
	}

	override fun getStatusBarColor(): Int {
		return 2131100820
	}

	/**
	 * Both fields must be non-empty. For example, phone "123" with an empty email shows the long
	 * toast and returns without saving.
	 */
	fun CheckInBinding.submitCheckIn(showToast : Boolean, isReset: Boolean) {
		val phone = phoneText.text
		val email = emailText.text
		if (email.isNullOrEmpty() || phone.isNullOrEmpty()) {
			showLongToastRes(this@CheckInActivity,
				2131954310)
			return
		}
		viewModel.apply {
				// The save runs in the activity's lifecycleScope, so it is cancelled if the
				// activity is destroyed. The text is converted to String values inside the
				// launched block.
				lifecycleScope.launch { setContactInfo(showToast, phone.toString(), email.toString(), viewModel, isReset) }

		}
	}

	/** The same submit in the form the screen's click and dialog callbacks call it. */
	@JvmName("submitCheckInWith")
	fun submitCheckIn(binding: CheckInBinding, showToast: Boolean, isReset: Boolean) = binding.submitCheckIn(showToast, isReset)

	companion object {
		/** Read by its binding factory only to load this class first. */
		const val FLAGS = 0
		const val defaultValue = 0

		// With null or "" the end icon resource is set. With any non-empty text the end drawable
		// is cleared, because 0 means no drawable.
		@JvmStatic
		fun setTextWithIcon(textView: AppCompatTextView, text: String?) {
			// The end icon is only shown while there is no text
			textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (text.isNullOrEmpty()) 2131233042 else 0, 0)
			textView.text = text
		}
	}
}
