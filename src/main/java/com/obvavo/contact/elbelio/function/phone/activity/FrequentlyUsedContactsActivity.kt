/*
 * Shows frequently used contacts as one list built from two adapters, with an ad view below. Each
 * list emitted by the view model's items goes to a handler built with this activity. The screen
 * subscribes to the default EventBus, and for each contact-change event with a non-null key it
 * asks the view model to query that contact. Registration in initData must stay paired with
 * unregistration in onDestroy.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import app.base.AppMVVMActivity
import app.ui.actions.ActionDispatcher
import app.ui.actions.BindingInflaters as ListBindingFactory
import app.ui.binding.ListAdBinding
import call.model.BgSelectedEvent as ContactChangedEvent
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionFunction
import app.dispatch.SwitchInvoker
import np.NPFog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import phone.ringtone.RingtoneListViewModel

class FrequentlyUsedContactsActivity :
	AppMVVMActivity<RingtoneListViewModel, ListAdBinding>
		(ListBindingFactory(1) as (android.view.LayoutInflater) -> ListAdBinding) {
	/**
	 * Both adapters are created lazily on first access, which happens in initView after the
	 * activity exists.
	 */
	val contactsAdapter by lazy { SwitchInvoker(
			this, 1).invoke() as RecyclerView.Adapter<*> }

	val frequentAdapter by lazy { ActionFunction(
			this, 3).invoke() as RecyclerView.Adapter<*> }

	override fun initData() {
		// Without the matching unregister in onDestroy, the bus would keep delivering events to a
		// destroyed activity and keep a reference to it.
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	override fun observeData() {
		viewModel.items.observe(
			this,
			Observer {
				ActionDispatcher(
					this, 3)(it)
			}
		)
	}

	override fun getTitleText(): String {
		return getString(NPFog.d(2147300845))
	}

	override fun initView(savedInstanceState: Bundle?) {
		AnalyticsLogger.logEvent("frecontact_setting_show")

		// ConcatAdapter shows all contactsAdapter rows first, then the frequentAdapter rows, in
		// one RecyclerView.
		binding.recyclerList.adapter = ConcatAdapter(
			contactsAdapter,
			frequentAdapter,
		)

		BannerOrNativeDelegate(binding.adView, this, "me_banner")
	}

	/**
	 * MAIN thread mode delivers the event on the UI thread. Events with a null key are dropped
	 * without touching the view model.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: ContactChangedEvent) {
		if (event.key != null) {
			viewModel.queryContact(event)
		}
	}

	companion object {
		/** Read by the screen's callbacks only to load this class first. */
		const val defaultValue = 0
		/** Read by the binding inflaters only to load this class first. */
		const val DEFAULT_VALUE = 0
	}
}
