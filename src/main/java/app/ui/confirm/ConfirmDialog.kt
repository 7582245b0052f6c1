package app.ui.confirm

import android.app.Activity
import app.dialog.CommonDialog
import app.listeners.ClickUtils
import app.ui.actions.ActionCallback

/**
 * Common message dialog whose button confirms: the click runs [onConfirm] (ActionCallback kind
 * 17), closing the dialog first when [dismissOnClick] is set.
 */
class ConfirmDialog(activity: Activity) : CommonDialog(activity) {

    var dismissOnClick = true

    var onConfirm: (() -> Unit)? = null

    override fun initData() {
        ClickUtils.setOnClick(binding.closeButton) { dismiss() }
        ClickUtils.setOnClick(binding.actionButton, ActionCallback(this, 17))
    }
}
