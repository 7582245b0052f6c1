package app.compose

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseBindingAdapter
import app.base2.BindingViewHolder
import app.db.model.ContactQueryParams
import app.home.ItemBindingFactory
import app.listeners.setDebouncedClickListener
import app.permission.ContextPermissionChecker
import app.ui.actions.ActionDispatcher
import app.ui.actions.SwitchFunction
import app.ui.binding.CheckableItemBinding
import functions.TriFunction
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SmsItemAdapter(host: FragmentActivity,
    val messages: ArrayList<ContactQueryParams>
): BaseBindingAdapter<CheckableItemBinding>(host, ItemBindingFactory(2) as TriFunction<LayoutInflater, ViewGroup, Boolean, CheckableItemBinding>) {

    @JvmField var itemClickListener: SwitchFunction? = null
    @JvmField var selectionMode: Boolean = false

    @JvmField var selectionListener: ActionDispatcher? = null

    /** The SMS list's edit mode: the same flag as [selectionMode], under the name the list's
     * handlers use. */
    var editMode: Boolean
        get() = selectionMode
        set(value) {
            selectionMode = value
        }

    /** True when the list has rows and every one of them is ticked. */
    val isAllSelected: Boolean
        get() = messages.isNotEmpty() && messages.all { it.isSelected }

    /**
     * Shows zero rows unless both READ_SMS and SEND_SMS are granted; checked on every call.
     */
    override fun getItemCount(): Int {
        val isPermissionAllowed= ContextPermissionChecker
            .hasPermissions(host, "android.permission.READ_SMS",
                "android.permission.SEND_SMS")

        if(isPermissionAllowed) return messages.size
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val fireAction = holder as BindingViewHolder<*>
        val item = messages[position]
        val itemBinding = fireAction.binding as CheckableItemBinding

        // Both listeners capture the position at bind time.
        itemBinding.rootLayout.setDebouncedClickListener(
            { ItemSelectAction(this, position).invoke(it) }
        )
        itemBinding.rootLayout.setOnLongClickListener(
            ItemLongClickListener(this, position)
        )

        val contactName = item.title
        itemBinding.titleText.setText(contactName)
        itemBinding.subtitleText.setText(item.subtitle)

        val contact = Calendar.getInstance()
        val lastMessage = Calendar.getInstance()
        // Seconds to milliseconds in Long arithmetic, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000.
        val timeInMillis = (item.timestampSeconds * 1000L)

        lastMessage.setTimeInMillis(timeInMillis)

        // True when the message is from today: same year and day of year.
        val isSameMinute = (contact[Calendar.YEAR] == lastMessage[Calendar.YEAR]
                && contact[Calendar.DAY_OF_YEAR] == lastMessage[Calendar.DAY_OF_YEAR])
        // Week numbering follows the default locale's Calendar rules.
        val isSameWeek = (contact[Calendar.YEAR] == lastMessage[Calendar.YEAR]
                && contact[Calendar.WEEK_OF_YEAR] == lastMessage[Calendar.WEEK_OF_YEAR]
                && Math.abs(contact[Calendar.DAY_OF_YEAR] - lastMessage[Calendar.DAY_OF_YEAR]) < 7)
        val isSameYear = contact[Calendar.YEAR] == lastMessage[Calendar.YEAR]

        // Order matters. Today shows time only, this week adds the weekday, this year shows
        // month/day, and otherwise the full date.
        val dateText = when {
            isSameMinute -> SimpleDateFormat("hh:mm a",
                Locale.getDefault()).format(lastMessage.getTime())
            isSameWeek -> SimpleDateFormat("EEE hh:mm a",
                Locale.getDefault()).format(lastMessage.getTime())
            isSameYear -> SimpleDateFormat("MM/dd",
                Locale.getDefault()).format(lastMessage.getTime())
            else -> SimpleDateFormat("yyyy/MM/dd",
                Locale.getDefault()).format(lastMessage.getTime())
        }

        itemBinding.durationText.setText(dateText)
        itemBinding.statusText.also {
            bindUnreadBadge(item, it)
        }

        val selected = item.isSelected

        itemBinding.selectCheckBox.setChecked(selected)

        // Background follows isSelected so recycled rows don't keep the previous state.
        val selectedBackCol = if(item.isSelected) 2131232719
                    else 2131232704
        itemBinding.rootLayout
            .setBackgroundResource(selectedBackCol)

        // A failed image load is logged so the rest of the row still binds.
        try {
            Glide.with(host).load(item.photoUrl)
                .placeholder(2131233056)
                .error(2131233056)
                .into(itemBinding.thumbnailImage)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // In selection mode the checkbox replaces the date and badge; otherwise bindUnreadBadge
        // decides whether the badge shows.
        if(selectionMode) {
            itemBinding.selectCheckBox.setVisibility(View.VISIBLE)
            itemBinding.durationText.setVisibility(View.GONE)
            itemBinding.statusText.setVisibility(View.GONE)
        } else {
            itemBinding.selectCheckBox.setVisibility(View.GONE)
            itemBinding.durationText.setVisibility(View.VISIBLE)

            itemBinding.statusText.also {
                bindUnreadBadge(item, it)
            }
        }
    }

    companion object {

        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun bindUnreadBadge(item: ContactQueryParams, unreadBadge: AppCompatTextView) {

            // Hidden when muted or with no unread; 42 shows "42", 150 shows "99+".
            if(item.isMuted || item.unreadCount == 0) {
                unreadBadge.setVisibility(View.GONE)
                return
            }
            unreadBadge.setVisibility(View.VISIBLE)

            val unreadCount = item.unreadCount
            if(unreadCount > 99) {
                unreadBadge.setText("99+")
            } else {
                unreadBadge.setText(unreadCount.toString())
            }
        }
    }
}
