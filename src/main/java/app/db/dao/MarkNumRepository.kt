package app.db.dao

import app.marknum.model.CallRecord

/**
 * Data access for the MarkNumEntity table.
 */
interface MarkNumRepository {
    /** Rows whose stored numbers contain [phone]. */
    fun loadByPhone(phone: String): List<CallRecord>

    suspend fun insertMarkNum(record: CallRecord)
}
