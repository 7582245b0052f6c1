/*
 * Helpers that act on a given Activity. createShortcut builds a ShortcutInfo whose intent opens
 * SplashActivity with a tag extra, and pinDialpadShortcut asks the system to pin such a
 * ShortcutInfo, so the first's result is meant to feed the second. hideKeyboardOnUi moves keyboard
 * hiding onto the main thread when it is called from another thread. sendEmail opens a mail
 * composer, or shows a toast when nothing can handle it. Pin attempts are counted in KvStore only
 * when the caller passes a daily count.
 */
package app.helpers2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics.AnalyticsLogger
import androidx.core.graphics.drawable.toBitmap
import app.consent.DeviceUtils
import app.logging.KvStore
import app.main.handlers.ShortcutHelper
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.receivers.phone.DialpadShortcutAddedReceiver
import com.applovin.impl.t8_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

object ActivityUtils {
    @JvmStatic
    suspend fun createShortcut(activity: Activity): ShortcutInfo {
        val shortcutName = activity.getString(NPFog.d(2147301044))
        val drawable = activity.resources.getDrawable(2131755019, null)
        // The icon bitmap is rendered off the main thread
        val bitmap = withContext(Dispatchers.IO) { drawable.toBitmap() }

        // The extra key and value are what a launch from this shortcut carries into
        // SplashActivity, so any check on the receiving side has to match them exactly.
        val intent = Intent(activity, SplashActivity::class.java).apply {
            putExtra("jCWDFWmX8lPCtqQ4", "desktop_shortcuts")
            action = Intent.ACTION_VIEW
        }

        return ShortcutBuildExtensions.buildShortcut(
            ShortcutIntentExtensions.withIntent(
                ShortcutIconExtensions.withIcon(
                    ShortcutEditorExtensions.withLongLabel(
                        ShortcutHelper.withShortLabel(
                            ShortcutBuilders.createDialpadShortcut(activity),
                            shortcutName
                        ),
                        shortcutName
                    ),
                    Icon.createWithBitmap(bitmap)
                ),
                intent
            )
        )
    }

    @JvmStatic
    fun hideKeyboardOnUi(activity: Activity) {
        // Off the main thread, the post runs hideKeyboard later on the main looper, not before
        // this method returns.
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread) {
            hideKeyboard(activity)
        } else {
            Handler(Looper.getMainLooper()).post { hideKeyboard(activity) }
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val systemService = activity.getSystemService("input_method")
        val methodManager = systemService as InputMethodManager
        // A null focus falls back to a new, unattached View, so windowToken can still be read
        // without a null check.
        val currentFocus = activity.currentFocus ?: View(activity)
        methodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        activity.window.setSoftInputMode(3)
        // Focus is cleared only after the keyboard request, because the token above comes from the
        // focused view.
        activity.currentFocus?.clearFocus()
    }

    @JvmStatic
    @JvmOverloads
    fun pinDialpadShortcut(activity: Activity, shortcutInfo: ShortcutInfo, quickDialGuideTimesDaily: Int = -1) {
        // Below Oreo, or when the check on the shortcut manager fails, nothing is pinned, logged
        // or counted.
        if (!DeviceUtils.isOreoOrLater() || !t8_2.j(BlockListChecker.getShortcutManager(activity))) {
            return
        }

        val intent = Intent(activity, DialpadShortcutAddedReceiver::class.java)
            .putExtra("source", 0)
        // The system sends this intent sender to DialpadShortcutAddedReceiver once the pin goes
        // through, with source 0 in its extras.
        val createPendingResult = PendingIntent.getBroadcast(activity, 0, intent, 201326592)

        BlockListChecker.getShortcutManager(activity).requestPinShortcut(shortcutInfo, createPendingResult.intentSender)

        // The show event is logged as soon as the request is made, whether or not the user
        // accepts.
        AnalyticsLogger.logEvent("quick_dial_guide_show")

        // The default -1 skips the bookkeeping. Any other value is taken as the current count, so
        // passing 2 stores 3 together with the current time.
        if (quickDialGuideTimesDaily != -1) {
            KvStore.putLong(System.currentTimeMillis(), "SV5JhLpStD")
            KvStore.putInt(quickDialGuideTimesDaily + 1, "axT3zkz17w")
        }
    }

    @JvmStatic
    fun sendEmail(activity: Activity, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
        }
        // resolveActivity returns null when no app handles mailto. In that case a toast is shown
        // instead of letting startActivity throw.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            BlockListChecker.showToast(activity, 0, activity.getString(NPFog.d(2147300043)))
        }
    }
}
