/*
 * Shows a contact's call history as card rows in a RecyclerView, cut to the first three calls
 * unless expanded is set, with a single text-only placeholder row when there are no calls. setData
 * refills the shared items list and refreshes the view. getItemCount, getItemViewType and
 * onBindViewHolder all read that same list, so view type 1 appears only while it is empty. Each
 * card shows a timestamp whose format depends on how recent the call is, the formatted number, a
 * duration string and an icon for the call type.
 */
package app.contact.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvavo.contact.elbelio.R
import app.base2.BindingViewHolder
import app.db.model.CallHistory
import app.helpers2.MessageTextUtils
import app.contact.adapter.CallIcons
import app.ui.binding.ConstraintCardBinding
import app.ui.binding.TextOnlyBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CallHistoryAdapter(
    val activity: Activity,
    val items: ArrayList<CallHistory>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount reads this only when there are more than three calls; after changing it the
     * caller has to notify the adapter for the row count to change.
     */
    @JvmField
    var expanded: Boolean = false

    /** Starts empty; [setData] fills it (the contact detail's recent calls). */
    constructor(activity: Activity) : this(activity, ArrayList())

    /** Shows [calls] in place of the current rows. */
    fun setData(calls: List<CallHistory>) {
        // The list passed to the constructor is emptied and refilled in place, so items stays the
        // same object.
        items.clear()
        items.addAll(calls)
        notifyDataSetChanged()
    }

    /**
     * Example: 0 calls gives 1 placeholder row, 2 calls give 2 rows, and 5 calls give 3 rows
     * collapsed or 5 when expanded.
     */
    override fun getItemCount(): Int {
        if (items.isEmpty()) return 1 // 내용이 없음
        return if (items.size < 3) items.size
        else if (expanded) items.size
        else 3
    }

    /**
     * Type 1 selects the TextOnlyBinding placeholder and type 0 a call card; onCreateViewHolder
     * and onBindViewHolder branch on the same split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ConstraintCardBinding.inflate(activity.getLayoutInflater(), parent, false)
            return BindingViewHolder(binding)
        } else {
            val binding = TextOnlyBinding.inflate(activity.getLayoutInflater(), parent, false)
            return BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is ConstraintCardBinding) {
            val item = items[position]
            val valueText = binding.valueText
            val icon = binding.iconView

            // Both calendars use the default time zone, so the same-day and same-week tests are
            // made in local time.
            val now = Calendar.getInstance()
            val callTime = Calendar.getInstance()
            callTime.setTimeInMillis(item.startTS)

            val sameYear = now.get(Calendar.YEAR) == callTime.get(Calendar.YEAR)
            val sameDay = callTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            // Week is compared together with the year and the distance in days, since two dates can
            // share a week number across years.
            val sameWeek = callTime.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR) &&
                    Math.abs(now.get(Calendar.DAY_OF_YEAR) - callTime.get(Calendar.DAY_OF_YEAR)) < 7
            // Example: a call earlier today shows only the time, one from three days ago in the
            // same week shows the weekday and time, an older call this year shows month/day and
            // time, and a call from a past year adds the year.
            val format = if (sameYear && sameDay) "hh:mm a"
            else if (sameYear && sameWeek) "EEE hh:mm a"
            else if (sameYear && !sameDay) "MM/dd hh:mm a"
            else if (!sameYear) "yyyy/MM/dd hh:mm a"
            else "yyyy/MM/dd hh:mm a"
            val sdf = SimpleDateFormat(format, Locale.getDefault());
            val str = sdf.format(callTime.getTime());
            valueText.setText(str);

            val mobileRegion = MessageTextUtils.formatPhoneNumber(item.phoneNumber)
            binding.titleText.setText(mobileRegion)

            // duration is treated as a count of seconds: 3725 gives 1h2m5s, 125 gives 2m5s and 42
            // gives 42s; zero minutes are still printed once hours are shown.
            val totalSeconds = item.duration
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            val time = if (hours > 0) {
                "${hours}h${minutes}m${seconds}s"
            } else if (minutes > 0) {
                "${minutes}m${seconds}s"
            } else {
                "${seconds}s"
            }

            binding.subtitleText.setText(time)

            // Any exception from CallIcons.iconFor for a call type falls back to the incoming-call
            // icon.
            try {
                val icon_resource = CallIcons.iconFor(item.type)
                icon.setImageResource(icon_resource)
            } catch (e: Exception) {
                icon.setImageResource(R.drawable.ic_call_incoming)
            }

            val lastIndex = items.size - 1;
            val root = binding.root
            // The rounded bottom goes on the last call only when all calls are visible (three or
            // fewer); with 5 calls collapsed, the last visible row is position 2, not index 4, so
            // it stays square.
            if (position == lastIndex && (items.size <= 3)) {
                root.setBackgroundResource(R.drawable.bg_bottom_round)
            } else {
                root.setBackgroundResource(R.color.white)
            }
            return
        } else if (binding is TextOnlyBinding) {
            // The placeholder is the only row in that case, so it always takes the rounded bottom.
            binding.root.setBackgroundResource(R.drawable.bg_bottom_round)
            return
        }
    }
}
