package app.calllog

import app.calllog.model.RecentCall
import app.db.model.CallHistory
import app.helpers2.BlockDbHelper
import kotlinx.coroutines.CoroutineScope

/**
 * After the selected calls were removed from the system call log (see [LaunchSyncAction]): removes
 * them from the app's call history too (items are [CallHistory] rows, [RecentCall]s with their
 * grouped calls, or call ids) and ends the selection mode of [owner].
 */
class DeletePhonesCoroutine(
    private val owner: CallRecordFragment,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = items.flatMap { item ->
            when (item) {
                is CallHistory -> listOfNotNull(item.id) + item.contacts.mapNotNull { it.id }
                is RecentCall -> listOf(item.id) + (item.groupedCalls?.map { it.id } ?: emptyList())
                is Number -> listOf(item.toInt())
                else -> emptyList()
            }
        }.distinct()
        val context = owner.context ?: return
        if (ids.isNotEmpty()) {
            BlockDbHelper.callHistoryDao(context).deleteByIds(ids)
        }
        owner.exitSelectMode()
    }
}
