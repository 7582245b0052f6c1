/*
 * Gives insertRecord the same cached list for the appended type-3 record.
 */
package app.elbelio.callrecord

import app.model.CallRecord

class InsertRecordTailContinuation {
    suspend operator fun invoke(): MutableList<CallRecord> =
        CallRecordHelper.loadRecords()
}
