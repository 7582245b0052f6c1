/*
 * Removes each listed id from the system SMS store through the app's content resolver, then clears
 * the local database, passing the same list as thread ids for both messages and conversations.
 */
package app.dispatch

import app.sync.util.DBMessageHelper
import app.util.SmsUtils
import com.obvavo.contact.elbelio.MyApp

/**
 * Deletes each id in the list through [SmsUtils.deleteSms], then removes the same ids through
 * [MessageRepository].
 */
class DeleteMessagesWorkerContinuation(
    private val selectedIds: ArrayList<Long>,
) {
    suspend fun invokeSuspend() {
        val app = MyApp.instance
        val resolver = app.contentResolver
        val iterator = selectedIds.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as Number
            val id = item.toLong()
            SmsUtils.deleteSms(id, resolver)
        }
        // Reached only after every system deletion has returned.
        val repository = DBMessageHelper(MyApp.instance)
        repository.deleteMessageWithThreadIds(selectedIds)
        repository.deleteConversationWithThreadIds(selectedIds)
    }
}
