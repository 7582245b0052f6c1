package sync

import app.calllog.model.RecentCall

/**
 * Deletes calls from the system call log (items are call ids or [RecentCall]s, grouped calls
 * included), then calls [callback]. Runs on the thread that runs it.
 */
open class CallLogTask(
    private val items: List<*>,
    private val callback: Function0<*>?,
    private val helper: CallLogSyncHelper,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        val ids = items.flatMap { item ->
            when (item) {
                is Number -> listOf(item.toInt())
                is RecentCall -> listOf(item.id) + (item.groupedCalls?.map { it.id } ?: emptyList())
                else -> emptyList()
            }
        }.distinct()
        helper.removeCalls(ids)
        callback?.invoke()
    }
}
