package dialog

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.dialog.BindingDialog
import app.ads.dialog.DialogListener
import app.dialog.CommonDialog

/**
 * The common message dialog with an ad under its button; [adListener] hears when it shows and
 * when it is dismissed, so the screen can pause its own ads meanwhile.
 */
class AppDialog(activity: Activity) : CommonDialog(activity) {

    var adListener: DialogListener? = null

    init {
        setOnShowListener { adListener?.onShow() }
    }

    /** The owner whose lifecycle the dialog's ad follows: the screen that shows it. */
    fun lifecycleOwner(): LifecycleOwner = activity as LifecycleOwner

    fun setIcon(resId: Int) = setIconRes(resId)

    override fun setTitle(title: CharSequence?) = setTitleText(title)

    fun setAdView(view: View) {
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(view)
    }

    /** Centres the dialog at most of the screen width. */
    fun applyLayout() {
        BindingDialog.setDialogLayout(this, (activity.resources.displayMetrics.widthPixels * 0.9f).toInt())
    }

    override fun dismiss() {
        adListener?.onDismiss()
        super.dismiss()
    }

    companion object {
        /** Bit 1 of [mask] keeps the default button text, bit 2 the default background. */
        @JvmStatic
        fun setPositiveButton(dialog: AppDialog, textRes: Int, backgroundRes: Int, action: () -> Unit, mask: Int) {
            val text = if (mask and 1 != 0) DEFAULT_BUTTON_TEXT else textRes
            val background = if (mask and 2 != 0) DEFAULT_BUTTON_BACKGROUND else backgroundRes
            dialog.setButton(text, background, action)
        }
    }
}
