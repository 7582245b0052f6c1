package app.listeners

import android.content.Context

/** Short toasts by resource id or text, over the helpers of ToastUtilsKt. */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, resId: Int) = ToastUtilsKt.showToastRes(context, resId)

    @JvmStatic
    fun show(context: Context, text: String) = ToastUtilsKt.showToastText(context, text)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = ToastUtilsKt.showToastRes(context, resId)
}
