/*
 * Gives insertRecord the shared cached record list to add to.
 */
package app.elbelio.callrecord

import app.model.CallRecord

class InsertRecordContinuation {
    suspend operator fun invoke(): MutableList<CallRecord> =
        CallRecordHelper.loadRecords()
}
