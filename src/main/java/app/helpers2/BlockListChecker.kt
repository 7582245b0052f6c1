package app.helpers2

import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.media.AudioManager
import android.os.Build
import android.os.PowerManager
import android.provider.Telephony
import android.telecom.TelecomManager

/** Which of the phone, spam-blocking (call screening) and SMS roles the app holds, and system services. */
object BlockListChecker {

    /** True when the app is the default phone app. */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        val telecom = context.getSystemService(TelecomManager::class.java) ?: return false
        return context.packageName == telecom.defaultDialerPackage
    }

    /** True when the app screens incoming calls, which is how it blocks spam. */
    @JvmStatic
    fun isSpamRoleHeld(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val roles = context.getSystemService(RoleManager::class.java) ?: return false
        return roles.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) &&
            roles.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
    }

    /** True when the app is the default SMS app. */
    @JvmStatic
    fun isDefaultSmsApp(context: Context): Boolean =
        context.packageName == Telephony.Sms.getDefaultSmsPackage(context)

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(NotificationManager::class.java)!!

    @JvmStatic
    fun getPowerManager(context: Context): PowerManager =
        context.getSystemService(PowerManager::class.java)!!

    @JvmStatic
    fun getShortcutManager(context: Context): ShortcutManager =
        context.getSystemService(ShortcutManager::class.java)!!

    @JvmStatic
    fun audioManager(context: Context): AudioManager =
        context.getSystemService(AudioManager::class.java)!!

    /** Shows [text] as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun showToast(context: Context, duration: Int, text: String?) {
        android.widget.Toast.makeText(context, text, duration).show()
    }

    @JvmStatic
    fun showMessage(context: Context, duration: Int, text: String?) = showToast(context, duration, text)

    /** A short toast of a string resource. */
    @JvmStatic
    fun showResourceToast(context: Context, resId: Int) = showToast(context, 0, context.getString(resId))

    /** A short toast with the error's message. */
    @JvmStatic
    fun showErrorToast(context: Context, error: Throwable?) = showToast(context, 0, error?.message ?: error?.toString())

    /** True when the app may draw over other apps (caller-ID windows). */
    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = android.provider.Settings.canDrawOverlays(context)

    /** True when more than one SIM is active, so the user picks the SIM for a call. */
    @JvmStatic
    fun hasMultipleSims(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val subscriptions = context.getSystemService(android.telephony.SubscriptionManager::class.java)
            (subscriptions?.activeSubscriptionInfoCount ?: 0) > 1
        } catch (e: SecurityException) {
            false
        }
    }
}
