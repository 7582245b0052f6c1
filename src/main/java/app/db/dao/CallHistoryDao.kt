package app.db.dao

import androidx.lifecycle.LiveData
import app.db.model.CallHistory

/**
 * Call history table operations; the suspending ones run on Room's query context, the LiveData
 * ones re-emit whenever call_histories changes.
 */
interface CallHistoryDao {
    /** Calls of the blocked type between the two timestamps, newest first. */
    suspend fun countBetween(start: Long, end: Long): List<CallHistory>

    suspend fun deleteByIds(ids: List<Int>)

    /** Resets the given rows to show the raw number: empty photo, isContact 0. */
    suspend fun deleteByPhones(ids: List<Int>)

    /** Contact calls started at or after [since], newest first. */
    suspend fun deleteByThread(since: Long): List<CallHistory>

    suspend fun deleteMessages(): List<CallHistory>

    fun observeAllThreads(): LiveData<List<CallHistory>>

    fun observeByIds(phoneNumbers: List<String>): LiveData<List<CallHistory>>

    /** The row with the given id, or null while none has it. */
    fun observeByType(id: Int): LiveData<CallHistory?>

    suspend fun insertAll(calls: ArrayList<CallHistory>)

    suspend fun loadPage(): List<CallHistory>

    /** Sets name and photo on the given ids and marks them as contacts. */
    suspend fun updateSearch(ids: List<Int>, name: String, photoUri: String?)

    /** The calls with the given numbers, newest first. */
    suspend fun updateTypes(phoneNumbers: List<String>): List<CallHistory>
}
