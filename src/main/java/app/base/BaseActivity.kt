package app.base

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.provider.Telephony
import android.telecom.TelecomManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import app.analytics.LocaleManager
import app.helpers2.BlockListChecker
import app.logging.KvStore

/**
 * Base of the app's screens: applies the language and the font size chosen on their pages and asks for the
 * default dialer, call-screening (spam) and SMS roles, reporting each answer to the screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The role being asked for, and who hears the SMS answer besides [onDefaultSmsResult]. */
    private var pendingRole: String? = null
    private var smsRoleCallback: ((Boolean) -> Unit)? = null

    /** The type the screen passed with its last dialer or spam-role request; its result handler reads it. */
    var pendingGrantType = 0

    /** The screen's blocking "please wait" dialog, made on first use. */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    private val roleLauncher = registerForActivityResult(StartActivityForResult()) {
        pendingRole?.let { reportRole(it) }
        pendingRole = null
    }

    /** False keeps this screen at the system font size. */
    open fun shouldScaleFont(): Boolean = true

    override fun attachBaseContext(newBase: Context) {
        // The language chosen on the language page applies to every screen, the font size to those that scale.
        val localized = LocaleManager.applyLocale(newBase) ?: newBase
        if (!shouldScaleFont()) {
            super.attachBaseContext(localized)
            return
        }
        val conf = Configuration(localized.resources.configuration)
        conf.fontScale = KvStore.getFloat(FONT_SCALE_KEY, 1.0f)
        super.attachBaseContext(localized.createConfigurationContext(conf))
    }

    open fun onDefaultDialerResult(granted: Boolean) {}

    open fun onSpamRoleResult(granted: Boolean) {}

    open fun onDefaultSmsResult(isDefault: Boolean) {}

    /** Asks to become the default phone app; the answer goes to [onDefaultDialerResult]. */
    fun requestDefaultDialer(requestType: Int = 0) {
        pendingGrantType = requestType
        if (BlockListChecker.isDefaultDialer(this)) {
            onDefaultDialerResult(true)
            return
        }
        val roles = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getSystemService(RoleManager::class.java) else null
        val intent = if (roles != null) {
            roles.createRequestRoleIntent(RoleManager.ROLE_DIALER)
        } else {
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
        }
        launchRole(ROLE_DIALER, intent)
    }

    /** Asks for the call-screening role that blocks spam calls; the answer goes to [onSpamRoleResult]. */
    fun requestSpamRole(type: Int = 0) {
        pendingGrantType = type
        val roles = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getSystemService(RoleManager::class.java) else null
        if (BlockListChecker.isSpamRoleHeld(this) || roles == null) {
            onSpamRoleResult(BlockListChecker.isSpamRoleHeld(this))
            return
        }
        launchRole(ROLE_SPAM, roles.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING))
    }

    /** Asks to become the default SMS app; the answer goes to [onDefaultSmsResult] and [callback]. */
    fun requestDefaultSmsRole(callback: ((Boolean) -> Unit)? = null) {
        smsRoleCallback = callback
        if (BlockListChecker.isDefaultSmsApp(this)) {
            reportRole(ROLE_SMS)
            return
        }
        val roles = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getSystemService(RoleManager::class.java) else null
        val intent = if (roles != null) {
            roles.createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
        }
        launchRole(ROLE_SMS, intent)
    }

    /** Opens the system's default apps page. */
    fun openDefaultAppsSettings(requestCode: Int) {
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), requestCode)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun launchRole(role: String, intent: Intent) {
        pendingRole = role
        try {
            roleLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No screen to ask with: the current state is the answer.
            pendingRole = null
            reportRole(role)
        }
    }

    private fun reportRole(role: String) {
        when (role) {
            ROLE_DIALER -> onDefaultDialerResult(BlockListChecker.isDefaultDialer(this))
            ROLE_SPAM -> onSpamRoleResult(BlockListChecker.isSpamRoleHeld(this))
            else -> {
                val isDefault = BlockListChecker.isDefaultSmsApp(this)
                onDefaultSmsResult(isDefault)
                smsRoleCallback?.invoke(isDefault)
                smsRoleCallback = null
            }
        }
    }

    companion object {
        /** The font scale saved by the font size page: 0.8, 1.0 or 1.2. */
        const val FONT_SCALE_KEY = "6fIZ6SMbGurTiZXlBQQwwV"

        private const val ROLE_DIALER = "dialer"
        private const val ROLE_SPAM = "spam"
        private const val ROLE_SMS = "sms"

        /**
         * Opens the detail page for [phoneNumber] from [activity] (the top screen after a call). With
         * [afterCall] the pending after-call open is settled: done when it opens, one retry more when
         * the screen is already finishing. [extras] are added to the page's intent.
         */
        @JvmStatic
        @JvmOverloads
        fun openCallDetail(activity: BaseActivity, phoneNumber: String, afterCall: Boolean, extras: android.os.Bundle? = null) {
            if (activity.isFinishing || activity.isDestroyed) {
                if (afterCall) app.consent.PendingCallState.retries++
                return
            }
            val intent = Intent().setClassName(activity, "com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity")
                .putExtra("phoneNumber", phoneNumber)
            if (extras != null) intent.putExtras(extras)
            activity.startActivity(intent)
            if (afterCall) {
                app.consent.PendingCallState.pending = false
                app.consent.PendingCallState.retries = 0
            }
        }
    }
}
