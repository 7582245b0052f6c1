package sync

import app.calllog.model.RecentCall
import app.db.model.CallHistory

/**
 * Deletes calls from the system call log (items are call ids, [CallHistory] rows or [RecentCall]s,
 * grouped calls included), then calls [callback]. Runs on the thread that runs it.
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
                is CallHistory -> listOfNotNull(item.id) + item.contacts.mapNotNull { it.id }
                else -> emptyList()
            }
        }.distinct()
        helper.removeCalls(ids)
        callback?.invoke()
    }
}
