package app.callbacks

import android.view.View
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity

/**
 * Объединяет несколько небольших обработчиков нажатий в одном классе:
 * тело выбирается по [branch], поле хранит захваченное значение.
 */
class ClickHandler(
    val target: Any?,
    val branch: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> (target as DialpadFragment).deleteLastDigit(v)
            1 -> ApkConfirmDialogCNActivity.c(target as ApkConfirmDialogCNActivity, v)
            // Material's password-toggle end icon click, merged here by the shrinker; the library
            // keeps its copy and nothing in the app uses this branch.
            2 -> error("branch 2 is Material's password-toggle click")
            /*
            2 -> {

                val app = target as PasswordToggleDelegate
                val myAppProvider = app.editText
                if (myAppProvider != null) {
                    // The cursor position is saved because changing the transformation method
                    // resets the selection.
                    val origin = myAppProvider.selectionEnd
                    if (app.editText?.transformationMethod is PasswordTransformationMethod) {
                        myAppProvider.transformationMethod = null
                    } else {
                        myAppProvider.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is negative when there is no selection, so restoring it is
                    // skipped.
                    if (origin >= 0) {
                        myAppProvider.setSelection(origin)
                    }
                    // The icon is refreshed after the toggle, so it matches the new visibility.
                    app.updateIcon()
                }
            }
            */
            else -> (target as CallActivity).playDtmf('8')
        }
    }
}
