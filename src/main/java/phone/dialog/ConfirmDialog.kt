package phone.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.ViewBinderFactory
import app.ads.dialog.BindingDialog
import app.dispatch.ViewActionHandler
import app.listeners.ClickUtils
import app.ui.binding.InputFormBinding
import kotlinx.coroutines.launch

/**
 * A one-field input dialog (the check-in screen asks for a contact number or e-mail with it): the
 * title, the field filled with [content] and [hint], a close icon, and a confirm button that hands
 * the typed text to [onConfirm] and closes.
 */
class ConfirmDialog(
    activity: Activity,
    private val title: String,
    private val content: String,
    private val hint: String,
    @JvmField val onConfirm: (String) -> Any?
) : BindingDialog<InputFormBinding>(
    activity,
    @Suppress("UNCHECKED_CAST") (ViewBinderFactory(3) as (LayoutInflater) -> InputFormBinding)
) {

    override fun initViews() {
        setDialogLayout(this)
        binding.titleText.text = title
        binding.inputField.setText(content)
        binding.inputField.hint = hint
        ClickUtils.setOnClick(binding.iconImage, ViewActionHandler(this, 1))
        ClickUtils.setOnClick(binding.subtitleText) {
            onConfirm(binding.inputField.text.toString())
            dismiss()
        }
    }

    override fun initData() {
        (activity as? LifecycleOwner)?.lifecycleScope?.launch { showInputKeyboard(this@ConfirmDialog) }
    }

    override fun isCancelableDialog(): Boolean = true
}
