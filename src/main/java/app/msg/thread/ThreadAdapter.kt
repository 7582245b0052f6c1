package app.msg.thread

import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.CommMessage
import app.db.model.ThreadDateTime
import app.db.model.ThreadState
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity

/**
 * The thread screen's message list: one row per [ThreadState] — a message (received ones on the left,
 * the user's own on the right) or the date before a day's first message.
 */
class ThreadAdapter(private val activity: ThreadActivity) : RecyclerView.Adapter<ThreadAdapter.RowHolder>() {

    private val rows = ArrayList<ThreadState>()

    /** Told after rows were removed (DeleteMessages); the screen brings its header up to date. */
    var onItemCountChanged: (Int) -> Unit = {}

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Shows [states] and scrolls to [position] when it is one of them (-1: stays where it is). */
    fun updateMessages(position: Int, states: List<ThreadState>) {
        rows.clear()
        rows.addAll(states)
        notifyDataSetChanged()
        if (position in rows.indices) activity.binding.listView.scrollToPosition(position)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.resources.displayMetrics).toInt()
        val textView = TextView(activity).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        return RowHolder(textView)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val textView = holder.textView
        when (val row = rows[position]) {
            is CommMessage -> {
                textView.text = row.body
                textView.gravity = if (row.isInbox) Gravity.START else Gravity.END
            }
            is ThreadDateTime -> {
                textView.text = DateUtils.formatDateTime(
                    activity, row.date * 1000L, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
                )
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> {
                textView.text = ""
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }
}
