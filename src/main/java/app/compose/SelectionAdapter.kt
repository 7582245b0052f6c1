package app.compose

import androidx.recyclerview.widget.DiffUtil
import app.db.model.CommMessage
import app.db.model.ThreadState
import app.msg.thread.ThreadAttachmentActions
import app.msg.thread.ThreadBlockToggle
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter
import com.obvavo.contact.elbelio.views.recyclerview.MyRecyclerView

/**
 * The message thread's list: rows are ThreadState items, and only message rows (CommMessage) can
 * be selected, keyed by the message's hashCode (ThreadItemBinder reads the same key). The row
 * views and their binding (ThreadItemBinder) come from the concrete adapter.
 */
abstract class SelectionAdapter(
    activity: ThreadActivity,
    recyclerView: MyRecyclerView,
    diffCallback: DiffUtil.ItemCallback<ThreadState>,
    onItemClick: ThreadAttachmentActions,
    onSelectionCountChanged: ThreadBlockToggle
) : BaseSelectionAdapter<ThreadState>(activity, recyclerView, diffCallback, onItemClick, onSelectionCountChanged) {

    /** Widest an image attachment is shown: 80% of the screen width, in pixels. */
    val maxWidth: Float = activity.resources.displayMetrics.widthPixels * 0.8f

    override fun getSelectionKey(position: Int): Int? =
        (currentList.getOrNull(position) as? CommMessage)?.hashCode()

    override fun getAdapterPositionOf(id: Int): Int =
        currentList.indexOfFirst { it is CommMessage && it.hashCode() == id }

    override fun getSelectableItemCount(): Int = currentList.count { it is CommMessage }

    override fun canSelect(position: Int): Boolean = currentList.getOrNull(position) is CommMessage
}
