package keyguard

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Asks the system to dismiss the keyguard over the activity (API 26+). */
object KeyguardCompat {
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestDismiss(keyguardManager: KeyguardManager, activity: Activity) {
        keyguardManager.requestDismissKeyguard(activity, null)
    }
}
