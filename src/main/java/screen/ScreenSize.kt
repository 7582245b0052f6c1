package screen

import android.content.res.Resources

/** Size of the device screen in pixels. */
object ScreenSize {
    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}
