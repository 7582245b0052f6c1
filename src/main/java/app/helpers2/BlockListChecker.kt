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
import android.database.Cursor
import android.net.Uri
import app.calllog.model.SIMAccount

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

    /** Ringing-sound control needs the default-phone role, so it is on exactly when the app holds it. */
    @JvmStatic
    fun isSoundEnabled(context: Context): Boolean = isDefaultDialer(context)

    /** Vibration control goes with call screening, so it is on when the spam-blocking role is held. */
    @JvmStatic
    fun isVibrationEnabled(context: Context): Boolean = isSpamRoleHeld(context)

    /** The SMS screens' check: true when the app is the default SMS app (it may then move and delete threads). */
    @JvmStatic
    fun isBlocked(context: Context): Boolean = isDefaultSmsApp(context)

    /** Blocking works when the app holds the phone role or the call-screening (spam) role. */
    @JvmStatic
    fun isBlockingAvailable(context: Context): Boolean = isDefaultDialer(context) || isSpamRoleHeld(context)

    /** The block list's phone-role half: the app is the default phone app. */
    @JvmStatic
    fun isBlockListEnabled(context: Context): Boolean = isDefaultDialer(context)

    /** The block list's screening half: the app screens calls (the spam / caller-ID role). */
    @JvmStatic
    fun isBlockListActive(context: Context): Boolean = isSpamRoleHeld(context)

    /** The app is the default caller-ID and spam app (the call-screening role). */
    @JvmStatic
    fun isDefaultCallerId(context: Context): Boolean = isSpamRoleHeld(context)

    @JvmStatic
    fun getTelecomManager(context: Context): TelecomManager =
        context.getSystemService(TelecomManager::class.java)!!

    /** The call-capable SIM accounts, numbered from 1 in the order telecom lists them. */
    @JvmStatic
    @android.annotation.SuppressLint("MissingPermission")
    fun getSimAccounts(context: Context): ArrayList<SIMAccount> {
        val telecom = getTelecomManager(context)
        val accounts = ArrayList<SIMAccount>()
        try {
            telecom.callCapablePhoneAccounts.forEachIndexed { index, handle ->
                val account = telecom.getPhoneAccount(handle) ?: return@forEachIndexed
                val address = account.address?.toString() ?: ""
                val number = if (address.startsWith("tel:")) Uri.decode(address.substring(4)) else address
                accounts.add(SIMAccount(index + 1, handle, account.label?.toString() ?: "", number))
            }
        } catch (e: SecurityException) {
            // Without the phone-state permission no SIM is listed.
        }
        return accounts
    }

    /** Queries [uri] for [projection] and hands each row's cursor to [callbackFunction]; errors are shown as a toast. */
    @JvmStatic
    @JvmOverloads
    fun query(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        showErrors: Boolean = false,
        callbackFunction: (Cursor) -> Any?,
    ) {
        try {
            context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                while (cursor.moveToNext()) {
                    callbackFunction(cursor)
                }
            }
        } catch (e: Exception) {
            if (showErrors) showErrorToast(context, e)
        }
    }

    /** [query] under the name its callers use; [detectClose] is passed on as its showErrors. */
    @JvmStatic
    fun queryCursor(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        detectClose: Boolean = false,
        receiver: (Cursor) -> Any?,
    ) = query(context, uri, projection, selection, selectionArgs, sortOrder, detectClose, receiver)

    /** [queryCursor] with the reader right after the sort order (errors not shown). */
    @JvmStatic
    fun queryCursor(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        receiver: (Cursor) -> Any?,
    ) = query(context, uri, projection, selection, selectionArgs, sortOrder, false, receiver)

    /**
     * The numbers on the system block list (BlockedNumberContract): id, original number, E.164 form
     * (the original when there is none) and its last 9 digits to compare by. Empty unless this app
     * is the default dialer or SMS app, which alone may read the list.
     */
    @JvmStatic
    fun loadBlockedNumbers(context: Context): ArrayList<app.calllog.model.BlockedNumber> {
        val list = ArrayList<app.calllog.model.BlockedNumber>()
        val uri = android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI
        query(context, uri, arrayOf("_id", "original_number", "e164_number")) { cursor ->
            val original = cursor.getString(cursor.getColumnIndexOrThrow("original_number")) ?: ""
            val e164 = cursor.getString(cursor.getColumnIndexOrThrow("e164_number")) ?: original
            list.add(app.calllog.model.BlockedNumber(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), original, e164, e164.takeLast(9)))
        }
        return list
    }

    /**
     * The call log's numbers with the names it cached for them (columns: number, cached name), newest first;
     * ConversationHelper.getNameFromAddress falls back to it. Null without call-log access. The caller closes it.
     */
    @JvmStatic
    fun getCallLogCursor(context: Context): android.database.Cursor? = try {
        context.contentResolver.query(
            android.provider.CallLog.Calls.CONTENT_URI,
            arrayOf(android.provider.CallLog.Calls.NUMBER, android.provider.CallLog.Calls.CACHED_NAME),
            "${android.provider.CallLog.Calls.CACHED_NAME} IS NOT NULL AND ${android.provider.CallLog.Calls.CACHED_NAME} != ?",
            arrayOf(""),
            "${android.provider.CallLog.Calls.DATE} DESC",
        )
    } catch (e: Exception) {
        null
    }
}
