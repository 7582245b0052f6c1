package app.db.dao

import app.marknum.model.PhoneCheckResult

/**
 * Data access for the PhoneIdentifyEntity table: stored results of number lookups.
 */
interface SyncService {
    /** The active result for a national number and country code, or null. */
    suspend fun find(phone: String, countryCode: Int): PhoneCheckResult?

    suspend fun upsert(result: PhoneCheckResult)

    suspend fun delete(id: Long)
}
