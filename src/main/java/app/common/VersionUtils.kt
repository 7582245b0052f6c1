package app.common

import android.os.Build

/** Checks of the device's Android version. */
object VersionUtils {
    /** True on Android 10 (Q) and later. */
    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
