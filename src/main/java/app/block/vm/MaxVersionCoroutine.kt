/*
 * Returns the Long from the mark-number DAO's deleteAllConversations call, or 0 when that is null.
 */
package app.block.vm

import app.helpers2.BlockDbHelper
import com.obvavo.contact.elbelio.MyApp

internal class MaxVersionCoroutine {
    suspend operator fun invoke(): Long {
        val dao = BlockDbHelper.markNumberDao(MyApp.context)
        return dao.deleteAllConversations() ?: 0L
    }
}
