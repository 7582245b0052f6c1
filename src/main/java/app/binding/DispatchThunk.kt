/*
 * Runs one of thirteen no-argument actions chosen by kind against a single target, which each
 * branch casts to the type it needs. The actions include showing report-success and reward
 * dialogs, opening the privacy policy, leaving the call-end screen for a number report, and
 * checking battery-optimization exemption. Some branches return a newly built object or a
 * looked-up value (HomeAdapter, CallFloatWindow, MessageComposer, a TextView, a hash code) and the
 * rest return Unit.
 */
package app.binding


import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.widget.TextView
import authorize.AuthorizeGuideDialog
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity
import com.obvavo.contact.elbelio.function.setting.activity.AboutMeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import com.obvavo.contact.elbelio.views.faster.FasterView
import dialog.RewardDialog
import app.notification.CallBlocker as CallFloatWindow
import androidx.fragment.app.Fragment
import app.home.HomeAdapter
import app.compose.MessageComposer
import np.NPFog
import kotlinx.serialization.descriptors.SerialDescriptor
import app.compose.MessageAdapter
import app.contact.detail.RewardConfig
import storage.SpUtils

/**
 * The constructor takes target before kind, which is the reverse of DispatchLambda's parameter
 * order.
 */
class DispatchThunk(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            AnalyticsLogger.logEvent("contact_report_success_ok_click")
            val activity = target as ContactDetailActivity
            // The reward dialog is opened from the callback passed to showReportSuccessAd, not
            // directly.
            activity.showReportSuccessAd { activity.showRewardDialog() }
            Unit
        }
        1 -> {
            val activity = target as NumberReportDetailActivity
            // the reward dialog is shown only once
            if (RewardConfig.isEnabled()) {
                // The flag is written before the dialog is shown, so later calls skip the dialog
                // even if this show does not complete. Nothing happens while RewardConfig is
                // disabled.
                if (!SpUtils.getBoolean("has_show_reword_dialog", false)) {
                    SpUtils.putBoolean("has_show_reword_dialog", true)
                    AnalyticsLogger.logEvent("contact_reportactivty_show")
                    val rewardDialog = RewardDialog(activity)
                    rewardDialog.setIconRes(2131233241)
                    rewardDialog.setTitleText(2131955420)
                    // The message string is formatted with RewardConfig's points, converted to a
                    // string.
                    rewardDialog.setMessageText(activity.getString(NPFog.d(2147301066), RewardConfig.points().toString()))
                    RewardDialog.setConfirmButton(rewardDialog, 2131955424, ActivityActionFunction(activity, 1), 6)
                    rewardDialog.show()
                }
            }
            Unit
        }
        2 -> {
            // The fragment must be attached to a MainActivity. Otherwise activity is null or
            // another type, and the cast fails.
            val activity = (target as Fragment).activity
            HomeAdapter(activity as MainActivity)
        }
        3 -> {
            AuthorizeGuideDialog(target as AuthorizeNewActivity).show()
            Unit
        }
        4 -> { CallFloatWindow(target as CallerCallService) }
        5 -> {
            (target as SerialDescriptor).hashCode()
        }
        6 -> {
            (target as (Boolean) -> Any?).invoke(false)
            Unit
        }
        7 -> {
            val context: Context = target as AboutMeActivity
            // SplashActivity's static source fields are set before the browser launch. Any
            // exception from startActivity, for example no app to handle VIEW, is caught and
            // discarded.
            SplashActivity.sourceMarked = true
            SplashActivity.sourceValue = "privacy_policy"
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("https://www.app.example/privacy-policy.html"))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.toString()
            }
            Unit
        }
        // Returns the tvLoad view found under the FasterView, or null if that id is absent.
        8 -> { (target as FasterView).findViewById<TextView>(R.id.tvLoad) }
        9 -> {
            val activity = target as CallEndActivity
            activity.playExitAnimation()
            // The subtitle is used as the name only when contactInfo is known. The exit animation
            // always plays, but the report screen opens only when a phone number exists.
            val name = if (activity.contactInfo != null) activity.binding.subtitleText.text.toString() else null
            val number = activity.phoneNumber
            if (number != null) {
                activity.logOpenEvent()
                NumberReportDetailActivity.Launcher.start(activity, number, name)
            }
            Unit
        }
        10 -> {
            val viewModel = (target as MessageSettingActivity).viewModel
            val context: Context = MyApp.instance
            val packageName = context.packageName
            // "power" is the PowerManager service. true is posted, and the event logged, only when
            // the app is already exempt. Otherwise nothing is posted and observers keep their
            // previous value.
            val systemService = context.getSystemService("power")
            if ((systemService as PowerManager).isIgnoringBatteryOptimizations(packageName)) {
                viewModel.batteryOptimizationIgnored.postValue(true)
                AnalyticsLogger.logEvent("smsset_battery_count")
            }
            Unit
        }
        11 -> {
            val activity = target as NewMessageActivity
            val list = activity.items
            MessageComposer(activity, list)
        }
        else -> {
            (target as MessageAdapter).presenter.invoke()
            Unit
        }
    }
}
