package base

import android.view.LayoutInflater
import app.base.AppMVVMActivity
import app.viewbinding.RootViewHolder
import viewmodel.BaseViewModel

/**
 * Base of the launch screens (splash, foreground ad): full screen, and the permission page is
 * opened through [openAuthorize].
 */
abstract class BaseSplashActivity<VM : BaseViewModel, B : RootViewHolder>(
    bindingInflater: (LayoutInflater) -> B
) : AppMVVMActivity<VM, B>(bindingInflater) {

    override fun isEdgeToEdge(): Boolean = true

    /** Opens the permission page; screens that have one override it. */
    open fun openAuthorize() {}

    /** Starts the first-run permission page. */
    @Suppress("UNUSED_PARAMETER")
    fun startAuthorize(source: Int) {
        openAuthorize()
    }
}
