package app.ui.confirm

import android.app.Activity
import app.dialog.CommonDialog
import app.listeners.ClickUtils
import app.ui.actions.ActionCallback

/**
 * Common message dialog whose button confirms: when [dismissOnClick] is set the click closes the
 * dialog and then runs [onConfirm] (ActionCallback kind 17); otherwise the click does nothing.
 */
class ConfirmDialog(activity: Activity) : CommonDialog(activity) {

    var dismissOnClick = true

    var onConfirm: (() -> Unit)? = null

    override fun initData() {
        ClickUtils.setOnClick(binding.closeButton) { dismiss() }
        ClickUtils.setOnClick(binding.actionButton, ActionCallback(this, 17))
    }
}
