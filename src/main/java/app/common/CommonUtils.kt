package app.common

import android.content.Context
import app.base.BaseActivity

/** Small UI actions shared by list headers. */
object CommonUtils {
    /**
     * The SMS list's "rubbish" banner tap: the banner shows only while the app is not the default
     * SMS app, so the tap asks for the default SMS role (from an activity of the app).
     */
    @JvmStatic
    fun handleClick(context: Context) {
        (context as? BaseActivity)?.requestDefaultSmsRole()
    }
}
