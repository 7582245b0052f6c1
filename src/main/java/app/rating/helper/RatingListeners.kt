package app.rating.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import app.callhelper.ReviewStatistic
import app.rating.RatingDialogManager
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity
import reportstate.ReportState

/** The rating prompt was cancelled (back or outside): the callback hears it. */
class RatingCancelListener(
    private val callback: ReviewStatistic,
    private val manager: RatingDialogManager
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.onCancel(manager.rating)
    }
}

/** The prompt went away: the manager lets go of it. */
class RatingDismissListener(
    private val callback: ReviewStatistic,
    private val manager: RatingDialogManager
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        manager.dialog = null
        manager.submitView = null
        manager.adapter = null
    }
}

/**
 * Submit: four or five stars open the app's store page ([environment]'s userId, in the store app
 * named by its deviceId, else any browser); fewer stars open the feedback page.
 */
class RatingClickListener(
    private val manager: RatingDialogManager,
    private val environment: ReportState,
    private val activity: Activity,
    private val callback: ReviewStatistic
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val stars = manager.rating
        if (stars == 0) return
        callback.onSubmit(stars)
        if (stars >= 4) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(environment.userId))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(Intent(intent).setPackage(environment.deviceId))
            } catch (e: ActivityNotFoundException) {
                try {
                    activity.startActivity(intent)
                } catch (e2: ActivityNotFoundException) {
                    e2.printStackTrace()
                }
            }
        } else {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        manager.dialog?.dismiss()
    }
}
