package tipdialog

import android.app.Activity
import app.dialog.CommonDialog

/** The common message dialog as a tip: icon, title, message and one button that gets the dialog. */
class TipDialog(activity: Activity) : CommonDialog(activity) {

    fun setIcon(resId: Int) = setIconRes(resId)

    override fun setTitle(titleId: Int) = setTitleRes(titleId)

    fun setMessage(text: CharSequence?) = setMessageText(text)

    /** Shows the button ([textRes] 0 keeps the default text); [listener], a Function0 or Runnable, runs on a tap before the dialog closes. */
    fun setPositiveButton(textRes: Int = 0, listener: Any? = null) {
        setButton(if (textRes == 0) DEFAULT_BUTTON_TEXT else textRes, DEFAULT_BUTTON_BACKGROUND) {
            when (listener) {
                is Function0<*> -> listener.invoke()
                is Runnable -> listener.run()
            }
        }
    }

    companion object {
        /** Bit 1 of [mask] keeps the default button text; [action] gets the dialog and closes it if it wants. */
        @JvmStatic
        fun setButton(dialog: TipDialog, textRes: Int, action: (TipDialog) -> Unit, mask: Int) {
            val text = if (mask and 1 != 0) DEFAULT_BUTTON_TEXT else textRes
            dialog.setButton(text, DEFAULT_BUTTON_BACKGROUND) { action(dialog) }
        }
    }
}
