/*
 * Recomputes the activity's isScrolledToBottom flag on each scroll of the message list, true when
 * the last adapter item is visible.
 */
package app.msg.thread

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import app.ui.binding.HomeFragmentBinding

class BottomScrollListener(private val activity: ThreadActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager =
            activity.binding.listView.getLayoutManager() as LinearLayoutManager
        // An empty adapter gives -1, matching NO_POSITION, so it counts as at bottom.
        activity.isScrolledToBottom =
            layoutManager.findLastVisibleItemPosition() == (activity.binding.listView.adapter?.itemCount ?: 0) - 1
    }
}
