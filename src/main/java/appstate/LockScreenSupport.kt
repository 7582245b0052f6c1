package appstate

import android.os.Build

/** Whether the keyguard can be asked to dismiss itself for an activity (API 26+). */
object LockScreenSupport {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
