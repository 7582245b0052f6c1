package listeners

import android.content.Context
import app.listeners.ToastUtilsKt

/** Shows the string [resId] as a short toast (receiver form of ToastUtilsKt.showToastRes). */
fun Context.showToastRes(resId: Int) = ToastUtilsKt.showToastRes(this, resId)
