/*
 * Hosts a ContactTabFragment in frameContainer with "3BqKStrOrD" set to true and logs a show
 * event; the activity holds no data of its own, so initData is empty.
 */
package com.obvavo.contact.elbelio.function.call.activity


import analytics.AnalyticsLogger
import app.ui.actions.BindingFactory as BindingInflater
import android.os.Bundle
import app.ui.binding.FrameCardBinding
import app.contact.ContactTabFragment
import app.base.AppMVVMActivity
import viewmodel.BaseViewModel

class ContactChooseActivity : AppMVVMActivity<BaseViewModel, FrameCardBinding>(BindingInflater(9) as (android.view.LayoutInflater) -> FrameCardBinding) {

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("quickdial_choosecontact_show")
        supportFragmentManager.let { manager ->
            if (manager.findFragmentById(binding.frameContainer.id) !is ContactTabFragment) {
                val fragment = ContactTabFragment()
                val bundle = Bundle()
                bundle.putBoolean("3BqKStrOrD", true)
                fragment.arguments = bundle
                // commitAllowingStateLoss lets the add go through even after state was saved, at
                // the cost of losing the add if that state is later restored.
                manager.beginTransaction().add(binding.frameContainer.id, fragment, null).commitAllowingStateLoss()
            }
        }
    }

    override fun initData() {}

    companion object {
        const val DEFAULT_VALUE = 0
        /** Read by its binding factory only to load this class first. */
        const val FLAGS = 0
    }
}
