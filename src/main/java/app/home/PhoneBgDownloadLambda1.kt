/*
 * Download-completion callback that sets downloadResult right away. It then switches to the main
 * thread, where it marks the item downloaded and refreshes its row if exists is true.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import entity.ChannelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PhoneBgDownloadLambda1(
    private val owner: PhoneBgAdapter,
    private val downloadResult: Ref.BooleanRef,
    private val exists: Ref.BooleanRef,
    private val item: ChannelItem,
    private val position: Int,
) : Function0<Unit> {

    override fun invoke() {
        downloadResult.element = true
        // Mark the item as downloaded on the main thread
        owner.host.lifecycleScope.launch(Dispatchers.Main) {
            // exists is read when this coroutine runs, not when invoke is called. Nothing runs if
            // the host's lifecycle is already destroyed.
            if (exists.element) {
                item.downloaded = true
                owner.notifyItemChanged(position)
            }
        }
    }
}
