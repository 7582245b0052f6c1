/*
 * Shows the feedback result toast, then either logs a failure event or waits one second and
 * finishes the activity.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import analytics.AnalyticsLogger
import kotlinx.coroutines.delay
import app.listeners.ToastUtilsKt.showToastRes

suspend fun toastFinishCoroutine(activity: FeedbackActivity, isSucBol: Boolean) {
    showToastRes(activity, if (isSucBol)2131954635 else 2131954633)
    if (!isSucBol){
        AnalyticsLogger.logEvent("feedback_fail_count")
    }else{
        // The delay lets the success toast be seen before the page closes. Because it suspends, it
        // does not block the main thread.
        delay(1000)
        activity.finish()
    }
}
