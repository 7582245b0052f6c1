package app.dispatch

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.base.AppMVVMActivity
import app.viewbinding.RootViewHolder
import viewmodel.BaseViewModel

/**
 * The main screen's SMS tab slot for tests: an AppMVVMActivity (what SmsListFragment's pages expect of their host)
 * holding one [MessageFragment]. MainActivity itself can't be built under Robolectric yet (see the messages report).
 */
class SmsTabHost : AppMVVMActivity<BaseViewModel, SmsTabHost.Page>({ Page(FrameLayout(it.context).apply { id = View.generateViewId() }) }) {
    class Page(private val frame: FrameLayout) : RootViewHolder {
        override fun getRoot(): View = frame
    }

    val tab = MessageFragment()

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().add(binding.root.id, tab).commitNow()
    }
}
