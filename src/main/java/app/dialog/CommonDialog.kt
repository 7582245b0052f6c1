package app.dialog

import android.app.Activity
import android.view.View
import app.ads.dialog.BindingDialog
import app.listeners.ClickUtils
import app.ui.binding.CommonDialogBinding

/**
 * Centred message dialog: optional icon, title and message, a frame for custom content, and one
 * action button that runs its callback and then closes the dialog. The close icon just closes it.
 */
open class CommonDialog(activity: Activity) :
    BindingDialog<CommonDialogBinding>(activity, { CommonDialogBinding.inflate(it) }) {

    var onButton: (() -> Unit)? = null

    override fun initViews() {
        BindingDialog.setDialogLayout(this, (activity.resources.displayMetrics.widthPixels * 0.85f).toInt())
    }

    override fun initData() {
        ClickUtils.setOnClick(binding.closeButton) { dismiss() }
        ClickUtils.setOnClick(binding.actionButton) {
            onButton?.invoke()
            dismiss()
        }
    }

    override fun isCancelableDialog(): Boolean = true

    fun setIconRes(resId: Int) {
        binding.iconImage.setImageResource(resId)
        binding.iconImage.visibility = View.VISIBLE
    }

    fun setTitleRes(resId: Int) {
        binding.titleText.setText(resId)
        binding.titleText.visibility = View.VISIBLE
    }

    fun setTitleText(text: CharSequence?) {
        binding.titleText.text = text
        binding.titleText.visibility = View.VISIBLE
    }

    fun setMessageText(text: CharSequence?) {
        binding.messageText.text = text
        binding.messageText.visibility = View.VISIBLE
    }

    /** Puts a view of the caller's in the content frame, replacing what was there. */
    fun setContent(view: View) {
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(view)
    }

    /** Shows the action button with its text and background; [action] runs before the dialog closes. */
    fun setButton(textRes: Int, backgroundRes: Int, action: (() -> Unit)?) {
        binding.actionButton.setText(textRes)
        binding.actionButton.setBackgroundResource(backgroundRes)
        binding.actionButton.visibility = View.VISIBLE
        onButton = action
    }

    companion object {
        const val DEFAULT_BUTTON_TEXT = 2131954136
        const val DEFAULT_BUTTON_BACKGROUND = 2131232717

        /** Bit 1 of [mask] keeps the default button text instead of [textRes]. */
        @JvmStatic
        fun withButton(dialog: CommonDialog, textRes: Int, action: Function0<*>?, mask: Int) {
            val text = if (mask and 1 != 0) DEFAULT_BUTTON_TEXT else textRes
            dialog.setButton(text, DEFAULT_BUTTON_BACKGROUND, action?.let { { it.invoke(); Unit } })
        }
    }
}
