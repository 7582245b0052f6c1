package phone.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

// Focuses the input field and opens the soft keyboard after a short delay.
suspend fun showInputKeyboard(dialog: ConfirmDialog) {
    // The 200 ms delay happens before focus is requested; the caller's coroutine is suspended
    // meanwhile.
    delay(200)
    val context = dialog.activity
    val edtInput = dialog.binding.inputField
    edtInput.run {
        requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may still keep it
        // hidden.
        inputMethodManager.showSoftInput(edtInput, InputMethodManager.SHOW_IMPLICIT)
    }
}
