package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import app.ads.dialog.BindingBottomSheetDialog
import app.listeners.ClickUtils
import app.ui.binding.ScrollTextBinding

/**
 * The new-version sheet: the caller fills in the title, version and notes. Its update button runs
 * [onOkClick]; the close button (hidden for a forced update) runs [onCancelClick] and closes it;
 * [onDismissClick] runs whenever the sheet goes away.
 */
class UpdateDialog(
    activity: Activity,
    bindingInflater: (LayoutInflater) -> ScrollTextBinding
) : BindingBottomSheetDialog<ScrollTextBinding>(activity, bindingInflater) {

    /** False for a forced update: the sheet stays up after the update button and can't be closed. */
    var isCancel = true

    var onOkClick: (() -> Any?)? = null
    var onCancelClick: (() -> Any?)? = null
    var onDismissClick: (() -> Any?)? = null

    override fun initViews() {
        ClickUtils.setOnClick(binding.leftText) {
            onOkClick?.invoke()
            if (isCancel) dismiss()
        }
        ClickUtils.setOnClick(binding.headerText) {
            onCancelClick?.invoke()
            dismiss()
        }
        setOnDismissListener { onDismissClick?.invoke() }
    }

    override fun initData() {}
}
