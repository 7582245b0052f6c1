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
}
