package app.db.dao

import app.marknum.model.PhoneRecord

/**
 * Lookups and writes on the nuisance_entity_140 table; the suspend functions run on Room's query
 * context.
 */
interface MarkNumberDao {
    suspend fun updateConversation(record: PhoneRecord)

    /** Number of verified, not deleted rows. */
    suspend fun fetchPage(): Int?

    /**
     * Several finders share one signature; each runs its own lookup of the number among the
     * given block levels.
     */
    fun searchConversations(levels: ArrayList<Int>, countryCode: String, telNo: String): PhoneRecord?

    /** Highest data version among rows not deleted, or null when there are none. */
    suspend fun deleteAllConversations(): Long?

    fun getConversations(levels: ArrayList<Int>, countryCode: String, telNo: String): PhoneRecord?

    /**
     * Writes the given records in one suspending call.
     */
    suspend fun deleteByIds(records: List<PhoneRecord>)

    fun findByPhone(telNo: String, levels: ArrayList<Int>): PhoneRecord?

    fun findConversations(levels: ArrayList<Int>, countryCode: String, telNo: String): PhoneRecord?

    fun findByNumber(telNo: String, levels: ArrayList<Int>): PhoneRecord?

    /**
     * Removes the given number of oldest verified rows.
     */
    fun setDefaultSim(count: Int)
}
