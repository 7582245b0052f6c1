package dialog

import android.app.Activity
import app.dialog.CommonDialog

/** The common message dialog that tells about the reward for reporting numbers. */
class RewardDialog(activity: Activity) : CommonDialog(activity) {

    fun setTitleText(resId: Int) = setTitleRes(resId)

    companion object {
        /** Bit 1 of [mask] keeps the default button text; the background is the default one. */
        @JvmStatic
        fun setConfirmButton(dialog: RewardDialog, textRes: Int, action: Function0<*>?, mask: Int) =
            CommonDialog.withButton(dialog, textRes, action, mask)
    }
}
