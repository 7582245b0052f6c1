package app.ui.dialog

import android.app.Activity
import app.dialog.CommonDialog
import app.listeners.ClickUtils
import app.ui.actions.ActionCallback

/**
 * Common message dialog over a preview that may be speaking or ringing: closing it stops the
 * spoken text and the ringtone (ActionCallback kind 6).
 */
class SingleChoiceDialog(activity: Activity) : CommonDialog(activity) {

    override fun initData() {
        super.initData()
        ClickUtils.setOnClick(binding.closeButton, ActionCallback(this, 6))
    }
}
