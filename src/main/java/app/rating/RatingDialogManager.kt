package app.rating

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callhelper.ReviewStatistic
import app.rating.adapter.StarAdapter
import com.obvavo.contact.elbelio.R
import reportstate.ReportState

/**
 * Builds and holds the rating prompt: a title, a row of five stars and a submit button that stays
 * disabled until a star is chosen. ReviewPrompt fills the star row in display order and attaches
 * the cancel, submit and dismiss listeners.
 */
class RatingDialogManager {

    val star1 = StarItem(1)
    val star2 = StarItem(2)
    val star3 = StarItem(3)
    val star4 = StarItem(4)
    val star5 = StarItem(5)

    var adapter: StarAdapter? = null

    var dialog: Dialog? = null

    /** The submit button of the shown prompt. */
    var submitView: View? = null

    /** The chosen star count, 0 while nothing is chosen. */
    val rating: Int
        get() = adapter?.selected ?: 0

    /**
     * Shows the prompt on [activity] and returns it. [environment] is the store link config of the
     * app (StoreLinkConfig); [callback] hears the chosen rating.
     */
    fun createDialog(
        activity: Activity,
        environment: ReportState,
        adapter: StarAdapter,
        callback: ReviewStatistic
    ): Dialog {
        val density = activity.resources.displayMetrics.density
        val padding = (24 * density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(activity).apply {
            setText(R.string.rating_title)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        root.addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = padding / 2; bottomMargin = padding / 2 })
        val submit = TextView(activity).apply {
            setText(R.string.rating_submit)
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            isEnabled = false
            alpha = 0.5f
        }
        root.addView(submit)
        adapter.onSelected = {
            submit.isEnabled = true
            submit.alpha = 1f
        }
        submitView = submit
        val dialog = AppCompatDialog(activity)
        dialog.setContentView(root)
        dialog.show()
        return dialog
    }
}
