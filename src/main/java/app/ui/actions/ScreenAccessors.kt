package app.ui.actions

import app.base.AppMVVMActivity
import app.base2.BaseBindingFragment
import app.viewbinding.RootViewHolder
import viewmodel.BaseViewModel

// The click handlers of this package read a screen's binding and view model through getter calls
// (getBinding(), getViewModel(), getViewBinding()); these are those getters for the Kotlin screens,
// whose binding and viewModel are properties.

/** The activity's view binding ([AppMVVMActivity.binding]). */
fun <VB : RootViewHolder> AppMVVMActivity<*, VB>.getBinding(): VB = binding

/** The activity's view model ([AppMVVMActivity.viewModel]). */
fun <VM : BaseViewModel> AppMVVMActivity<VM, *>.getViewModel(): VM = viewModel

/** The fragment's view binding ([BaseBindingFragment.binding]). */
fun <B : RootViewHolder> BaseBindingFragment<B>.getBinding(): B = binding

/** The fragment's view binding, under the other name the tab handlers use. */
fun <B : RootViewHolder> BaseBindingFragment<B>.getViewBinding(): B = binding
