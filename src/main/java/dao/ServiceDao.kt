package dao

import app.marknum.model.CallRecordEntity

/**
 * Data access for the ServiceEntity table (service numbers from the spam data sync).
 */
interface ServiceDao {
    /** The service with the given id, or null when none or it is deleted. */
    fun getById(id: String): CallRecordEntity?

    /** The service with the given number, or null when none or it is deleted. */
    fun getByNumber(telNo: String): CallRecordEntity?

    suspend fun insertEntities(entities: List<CallRecordEntity>)

    /** Highest data version among rows not deleted, or null when there are none. */
    suspend fun getDataVersion(): Long?

    /** Removes every service row. */
    suspend fun cleanOldData()
}
