package com.obvavo.contact.elbelio.function.call.activity


import analytics.AnalyticsLogger
import app.ui.actions.BindingInflater
import android.os.Bundle
import com.obvavo.contact.elbelio.R
import app.ui.binding.FrameCardBinding
import app.contact.ContactTabFragment
import app.base.AppMVVMActivity
import viewmodel.BaseViewModel

class ContactChooseActivity : AppMVVMActivity<BaseViewModel, FrameCardBinding>(BindingInflater(9)) {

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("quickdial_choosecontact_show")
        supportFragmentManager.let { manager ->
            if (manager.findFragmentById(R.id.framelayout) !is ContactTabFragment) {
                val fragment = ContactTabFragment()
                val bundle = Bundle()
                bundle.putBoolean("3BqKStrOrD", true)
                fragment.arguments = bundle
                // commitAllowingStateLoss lets the add go through even after the state is saved,
                // at the cost of possibly losing it on restore.
                manager.beginTransaction().add(R.id.framelayout, fragment, null).commitAllowingStateLoss()
            }
        }
    }

    override fun initData() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
