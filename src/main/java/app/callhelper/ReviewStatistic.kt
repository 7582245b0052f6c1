package app.callhelper

import analytics.AnalyticsLogger
import app.logging.KvStore
import com.obvavo.contact.elbelio.function.main.activity.MainActivity

/**
 * Hears how the rating prompt ended: a submitted rating marks the review as done (ReviewPrompt then
 * stops asking) and is logged with its star count; a cancel is logged.
 */
class ReviewStatistic(private val activity: MainActivity) {

    fun onSubmit(stars: Int) {
        KvStore.putBoolean("in_app_review_state", true)
        AnalyticsLogger.logEvent("evaluate_submit", stars.toString())
    }

    fun onCancel(stars: Int) {
        AnalyticsLogger.logEvent("evaluate_close", stars.toString())
    }
}
