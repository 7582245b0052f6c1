/*
 * Decides whether to show the in-app rating dialog and records each showing. maybeShowReview does
 * one of three things: it hands off to PromptHelper, returns because a dialog is already active,
 * or walks a fixed list of one-shot triggers stored in KvStore. The first trigger that matches
 * calls showReviewDialog and sets its flag; if none matches, the decision moves to
 * AppraiseJudgmentCoroutine. showReviewDialog builds the star dialog, then stores the show time
 * and an incremented show count, which the next maybeShowReview reads.
 */
package app.callhelper


import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import app.consent.getDaysSinceInstall
import app.config.ReviewConfig
import app.logging.DialogTracker
import app.logging.KvStore
import app.rating.RatingDialogManager
import app.store2.StoreLinkConfig as RatingSetup
import app.rating.adapter.StarAdapter
import app.rating.helper.LocaleChecker
import app.rating.helper.RatingCancelListener
import app.rating.helper.RatingClickListener
import app.rating.helper.RatingDismissListener
import app.util.HourUtil
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import java.util.Locale
import kotlinx.coroutines.launch

object ReviewPrompt {

    @JvmField
    var config: ReviewConfig? = null

    @JvmStatic
    fun maybeShowReview(activity: MainActivity) {
        // Any stored value other than "1", including the default when the key is absent, routes to
        // the generic prompt instead.
        if (KvStore.getString(
                "evaluate_switch",
                "0"
            ) != "1"
        ) {
            PromptHelper.maybeShowPrompt(activity)
            return
        }

        // Only one dialog at a time: nothing is shown while the tracker holds an active one.
        if (DialogTracker.SingletonHolder.INSTANCE.activeDialog != null) {
            return
        }

        val lastShowTime = KvStore.getLong("app_raise_show_time", 0L)
        val shownTimes = KvStore.getInt("in_app_review_state_times", 0)
        val reviewed = KvStore.getBoolean("in_app_review_state", false)

        // The generic prompt runs instead in three cases: the stored show count equals 3, a review
        // is recorded, or the current time is not past the stored show time.
        if (shownTimes == 3 || reviewed || HourUtil.now().time <= lastShowTime) {
            HourUtil.now().time
            PromptHelper.maybeShowPrompt(activity)
            return
        }

        // 判断是否满足通话时长条件
        val callDuration = KvStore.getLong("jWMeUfytOxik3dfjooTWab", 0)
        val callDurationTriggered = KvStore.getBoolean(
            "call_duration_triggered",
            false
        )
        // Each trigger fires once, because its flag is set after the dialog and later calls skip
        // it. The order of these checks decides which trigger wins when several hold. Here the
        // stored value must exceed 1800, so 1800 itself does not qualify.
        if (callDuration > 1800 && !callDurationTriggered) {
            showReviewDialog(activity, shownTimes)
            KvStore.putBoolean("call_duration_triggered", true)
            return
        }

        // 判断是否满足通话次数条件
        val callCount = KvStore.getInt("kmemOMSOuTuazInf8xmuL5", 0)
        val callCountTriggered =
            KvStore.getBoolean("call_count_triggered", false)
        // Needs more than 3, so a stored 4 qualifies and 3 does not.
        if (callCount > 3 && !callCountTriggered) {
            showReviewDialog(activity, shownTimes)
            KvStore.putBoolean("call_count_triggered", true)
            return
        }
        // 判断是否满足留存条件
        val retainForMoreThanTriggered =
            KvStore.getBoolean("retain_for_more_than_triggered", false)
        getDaysSinceInstall()
        if (getDaysSinceInstall() > 3 && !retainForMoreThanTriggered) {
            showReviewDialog(activity, shownTimes)
            KvStore.putBoolean("retain_for_more_than_triggered", true)
            return
        }
        // 判断是否触发了该功能
        val interceptingPhone = KvStore.getBoolean(
            "iIbWI8wssWJfjleRfYIiZI",
            false
        )
        val interceptingPhoneCallsTriggered =
            KvStore.getBoolean("intercepting_phone_calls_triggered", false)
        if (interceptingPhone && !interceptingPhoneCallsTriggered) {
            showReviewDialog(activity, shownTimes)
            KvStore.putBoolean("intercepting_phone_calls_triggered", true)
            return
        }
        // 其余情况交由协程继续判断
        activity.lifecycleScope.launch {
            AppraiseJudgmentCoroutine(activity, shownTimes).invoke()
        }
    }

    /**
     * The show time and count below are written even when the locale check skips the dialog or an
     * exception is caught while building it.
     */
    @JvmStatic
    fun showReviewDialog(activity: MainActivity, times: Int) {
        val reviewEventListener = RatingSetup(activity)
        val reviewCallback = ReviewStatistic(activity)
        val manger = RatingDialogManager()
        val environment = reviewEventListener.config
        try {
            // 仅在非排除语言环境下展示评分弹窗
            if (!LocaleChecker.isExcludedLocale(Locale.getDefault())) {
                val configuration = activity.resources.configuration
                if (configuration == null || !LocaleChecker.isExcludedLocale(configuration.locale)) {
                    val item: MutableList<Any> = ArrayList()
                    val adapter = StarAdapter(item)
                    manger.adapter = adapter
                    val dialog = manger.createDialog(
                        activity,
                        environment,
                        adapter,
                        reviewCallback
                    )
                    manger.dialog = dialog
                    dialog.setCanceledOnTouchOutside(false)
                    // With consent and outside debug, the list starts at five stars; otherwise it
                    // starts at one.
                    if (environment.hasConsent && !environment.isDebug) {
                        item.add(manger.star5)
                        item.add(manger.star4)
                        item.add(manger.star3)
                        item.add(manger.star2)
                        item.add(manger.star1)
                    } else {
                        item.add(manger.star1)
                        item.add(manger.star2)
                        item.add(manger.star3)
                        item.add(manger.star4)
                        item.add(manger.star5)
                    }
                    manger.dialog?.setOnCancelListener(
                        RatingCancelListener(reviewCallback, manger)
                    )
                    manger.submitView?.setOnClickListener(
                        RatingClickListener(manger, environment, activity, reviewCallback)
                    )
                    manger.dialog?.setOnDismissListener(
                        RatingDismissListener(reviewCallback, manger)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val j = HourUtil.now().time
        // KvStore's put methods take the value first and the key second.
        KvStore.putLong(j, "app_raise_show_time")
        val i = times + 1
        KvStore.putInt(i, "in_app_review_state_times")

        AnalyticsLogger.logEvent("evaluate_show")
    }
}
