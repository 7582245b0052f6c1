/*
 * Shows permission and setup prompts on the main screen and prepares phone-number data for contact
 * lookups. checkOverlayGuide is the entry point: it reads timestamps and a show counter from
 * KvStore to choose between the overlay guide, the daily grant guide and a review prompt.
 * showFloatBallGuide writes the timestamp and counter that checkOverlayGuide later reads. The
 * grant guide and runOnceFlagged go through requireNotifications, so their follow-up actions run
 * only after the notification check or request.
 */
package app.helpers2

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.TextView
import analytics.AnalyticsLogger
import androidx.core.app.NotificationManagerCompat
import app.ads.dialog.AdPromptDialog
import app.alnolix.ActionInvoker
import app.base.AppMVVMActivity
import app.binding.ContactPermissionAction
import app.binding.DeferredActionFunction
import app.binding.DeferredActionRunner
import app.binding.DispatchThunk
import app.binding2.DialogCancelListener2
import app.calllog.model.ContactRecord
import app.callback.FlashlightOrGrantGuideAction
import app.callback.FrequentContactsOrPermissionCallback
import app.consent.DeviceUtils
import app.consent.daysBetween
import app.dispatch.ActionDispatcher
import app.dispatch.SwitchInvoker
import app.helpers.PermissionHelper
import app.logging.KvStore
import app.marknum.model.LoadResult
import app.work.unfinished.WorkTask as ToneCallback
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import np.NPFog
import org.gorilla.commons.models.PhoneNumber
import app.permission.ContextPermissionChecker
import app.contacts.Recipient
import app.callhelper.ReviewPrompt

object PermissionGuide {

    /**
     * Returns a copy with item at index 2; lists shorter than 2 come back as the same instance.
     * For [a,b,c] the result is [a,b,item,c], and for [a,b] item is appended at the end.
     */
    @JvmStatic
    fun insertAtThird(list: List<Any>, item: Any): List<Any> {
        if (list.size < 2) return list
        return ArrayList(list).apply {
            add(2, item)
        }
    }

    /**
     * Flattens every recipient's numbers in input order and keeps duplicates.
     */
    @JvmStatic
    fun collectNormalizedNumbers(recipients: ArrayList<Recipient>): ArrayList<String> {
        val phones = ArrayList<PhoneNumber>()
        for (recipient in recipients) {
            phones.addAll(recipient.phoneNumbers)
        }
        return ArrayList(phones.map { it.normalizedNumber })
    }

    /**
     * Keys each number by its digits and '+' only, so "+1 (555) 010" becomes "+1555010". When two
     * contacts share the same digits, the later contact in the list wins. Numbers with no digits
     * are skipped.
     */
    @JvmStatic
    fun mapByDigits(contacts: ArrayList<ContactRecord>): HashMap<CharSequence, ContactRecord> {
        val map = HashMap<CharSequence, ContactRecord>()
        for (contact in contacts) {
            for (number in contact.phoneNumbers) {
                val digits = buildString {
                    for (c in number.value) {
                        // isDigit also accepts non-ASCII Unicode digits.
                        if (c.isDigit() || c == '+') append(c)
                    }
                }
                if (digits.isNotEmpty()) {
                    map[digits] = contact
                }
            }
        }
        return map
    }

    @JvmStatic
    fun checkOverlayGuide(activity: MainActivity) {
        val noOverlayPermission = !ContextPermissionChecker.hasPermissions(
            activity,
            Manifest.permission.SYSTEM_ALERT_WINDOW
        )
        // The overlay guide is shown at most three times, on different days
        val floatBallGuide = if (noOverlayPermission) {
            val lastFloatBall = KvStore.getLong(
                "GCDhxGFPH7l6imwodTOo0V",
                0L
            )
            val daysSinceFloat = daysBetween(System.currentTimeMillis(), lastFloatBall)
            val floatBallCount = KvStore.getInt(
                "zFTwkXQUX8DifupLxYtKYw",
                0
            )
            daysSinceFloat > 0 && floatBallCount < 3
        } else {
            false
        }

        // This branch is taken only when pendingFlag is set and no full day has passed since
        // lastCheckTime. In that case the daily grant guide is never reached. When pendingFlag is
        // false, or a day has passed, control falls through to the checks below.
        val lastCheck = activity.lastCheckTime
        if (!activity.pendingFlag || daysBetween(System.currentTimeMillis(), lastCheck) <= 0L) {
            if (activity.pendingFlag) {
                if (floatBallGuide) {
                    showFloatBallGuide(activity)
                    return
                }
                ReviewPrompt.maybeShowReview(activity)
                return
            }
        }

        if (floatBallGuide) {
            showFloatBallGuide(activity)
            return
        }

        // The grant guide runs at most once per day, and only when the stored switch value is
        // exactly "1".
        val lastGrantGuide = KvStore.getLong(
            "query_permission_guide",
            0L
        )
        val daysSinceGrant = daysBetween(System.currentTimeMillis(), lastGrantGuide)
        val showGrantGuide = if (daysSinceGrant > 0) {
            KvStore.getString(
                "home_daily_grantguide_switch",
                "0"
            ) == "1"
        } else {
            false
        }

        if (showGrantGuide) {
            // The timestamp on the next line is written whether or not notifications end up
            // granted, so the guide is not retried that day.
            requireNotifications(activity) { DeferredActionRunner(activity, 3).invoke() }
            KvStore.putLong(
                System.currentTimeMillis(),
                "query_permission_guide"
            )
        } else {
            ReviewPrompt.maybeShowReview(activity)
        }
    }

    /**
     * Writes the timestamp and increments the counter before the dialog appears. A dismissed guide
     * still counts toward checkOverlayGuide's limit of three.
     */
    @JvmStatic
    fun showFloatBallGuide(activity: MainActivity) {
        AnalyticsLogger.logEvent("grantguide_show", "floatball")
        KvStore.putLong(
            System.currentTimeMillis(),
            "GCDhxGFPH7l6imwodTOo0V"
        )
        val currentCount = KvStore.getInt(
            "zFTwkXQUX8DifupLxYtKYw",
            0
        )
        KvStore.putInt(currentCount + 1, "zFTwkXQUX8DifupLxYtKYw")

        val overlayAction = ActionDispatcher(activity, 10)
        showGrantGuideDialog(activity, true) { overlayAction(it) }
    }

    /**
     * Asks to become the default dialer only when the app is not already the default.
     */
    @JvmStatic
    fun ensureDefaultDialer(activity: AppMVVMActivity<*, *>) {
        if (BlockListChecker.isDefaultDialer(activity)) return
        AnalyticsLogger.logEvent("home_daily_defaultph_show")
        activity.requestDefaultDialer(2)
    }

    /**
     * When notifications are already enabled, the callback runs synchronously. Otherwise the
     * callback is wrapped in HomeNotificationAction and passed to the POST_NOTIFICATIONS
     * permission request.
     */
    @JvmStatic
    fun requireNotifications(activity: MainActivity, callback: () -> Unit) {
        val context = MyApp.instance
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (isEnabled) {
            callback.invoke()
        } else {
            AnalyticsLogger.logEvent("home_daily_notice_show")
            val requestCallback = HomeNotificationAction(activity, callback)
            // The launch source is tagged only on versions before Tiramisu.
            if (!DeviceUtils.isTiramisuOrLater()) {
                SplashActivity.setLaunchSource("permission_notification")
            }
            PermissionHelper.requestPermissions(
                activity,
                FrequentContactsOrPermissionCallback(requestCallback, 1),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }
    }

    /**
     * The stored flag is cleared before anything else runs, so this branch fires once per flag
     * set. On that run the callback gets false, and the contact permission action is chained
     * behind the notification check. Otherwise the callback receives the activity's firstResume
     * value.
     */
    @JvmStatic
    fun runOnceFlagged(activity: MainActivity, callback: (Boolean) -> Unit) {
        val flag = KvStore.getBoolean("XAukoHDB8x2kICGCB75MM8", false)
        if (flag) {
            KvStore.putBoolean("XAukoHDB8x2kICGCB75MM8", false)
            callback(false)
            val requestAction = ContactPermissionAction(activity, 3)
            requireNotifications(activity) { requestAction.invoke() }
        } else {
            callback(activity.firstResume)
        }
    }

    /**
     * Each of the four dialog handlers wraps the same callback. firstTime is passed only to the
     * primary and tertiary handlers.
     */
    @SuppressLint("InflateParams")
    @JvmStatic
    fun showGrantGuideDialog(activity: MainActivity, firstTime: Boolean, callback: (Boolean) -> Unit) {
        // The layout is inflated without a parent, which is why InflateParams is suppressed.
        val view = LayoutInflater.from(activity).inflate(NPFog.d(2145598865), null)
        view.findViewById<TextView>(NPFog.d(2145659347))?.setText(2131954726)

        val dialog = AdPromptDialog(activity)
        dialog.setMessageRes(2131954725)
        dialog.addContentView(view)
        dialog.showSecondaryAction(2131954136, 0, SwitchInvoker(callback, 8))
        dialog.showPrimaryButton(
            2131954133,
            app.alnolix.R.drawable.ad_with_bg_btn_permission,
            GrantGuideCancelAction(callback, firstTime)
        )
        dialog.onTertiary = { FlashlightOrGrantGuideAction(1, callback, firstTime).invoke() }
        dialog.onQuaternary = DialogCancelListener2(callback, 4)
        dialog.show()
    }

    /**
     * Builds the same layout and dialog shape as showGrantGuideDialog, with different texts and
     * handlers. The analytics event is logged only after show() has been called.
     */
    @JvmStatic
    @SuppressLint("InflateParams")
    fun showRingtoneDialog(activity: AppMVVMActivity<*, *>, callback: (Boolean) -> Unit) {
        val view = LayoutInflater.from(activity).inflate(NPFog.d(2145598865), null)
        view.findViewById<TextView>(NPFog.d(2145659347))?.setText(2131954730)

        val dialog = AdPromptDialog(activity)
        dialog.setMessageRes(2131954719)
        dialog.addContentView(view)
        dialog.showSecondaryAction(2131954136, 0, ToneCallback(callback, 7))
        dialog.showPrimaryButton(
            2131954133,
            app.alnolix.R.drawable.ad_with_bg_btn_permission,
            DispatchThunk(callback, 6)
        )
        dialog.onTertiary = { ActionInvoker(callback, 7).invoke() }
        dialog.onQuaternary = { DeferredActionFunction(callback, 7).invoke() }
        dialog.show()
        AnalyticsLogger.logEvent("me_ringtone_sysset_show")
    }
}
