package app.msg.thread

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The message list's scroll listener: keeps [ThreadActivity.isScrolledToBottom] up to date
 * ([BottomScrollListener]) and, when the user scrolls up to the oldest loaded message, loads the
 * page before it ([FetchNextMessages]); one page at a time, and no more once the start is reached.
 */
class ThreadScrollListener(private val activity: ThreadActivity) : RecyclerView.OnScrollListener() {
    private val bottomListener = BottomScrollListener(activity)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        bottomListener.onScrolled(recyclerView, dx, dy)
        if (dy >= 0 || activity.loading || activity.reachedEnd) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstVisibleItemPosition() != 0) return
        val oldest = activity.messageList.firstOrNull() ?: return
        activity.loading = true
        activity.lifecycleScope.launch(Dispatchers.IO) { FetchNextMessages(activity, oldest).execute() }
    }
}
