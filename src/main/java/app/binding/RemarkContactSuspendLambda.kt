/*
 * Saves a remark for a copy of the given numbers under the option's typeId when run as a coroutine
 * body. A null option skips saving, and the completion argument is unused.
 */
package app.binding

import kotlinx.coroutines.CoroutineScope

import app.analytics.RemarkRepository
import app.network.model.BlockType as RemarkOption

class RemarkContactSuspendLambda(
    private val contact: RemarkOption?,
    private val numbers: ArrayList<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contact = this.contact
        if (contact != null) {
            val me = ArrayList<String>(this.numbers)
            val tagId = contact.typeId
            RemarkRepository.saveRemark(me, tagId)
        }
    }
}
