package app.db.dao

import app.db.model.CommMessage

/**
 * Message storage; the plain functions block the calling thread, the suspend ones run on Room's
 * query context.
 */
interface MessageDaoContract {
    fun removeById(id: Long)

    fun removeByThread(threadId: Long)

    /**
     * Returns the number of rows that the update changed.
     */
    fun updateStatusById(type: Int, id: Long): Int

    suspend fun updateFlags(threadIds: List<Long>): List<CommMessage>

    suspend fun loadByIdWithDetails(threadId: Long): ArrayList<CommMessage>

    suspend fun updateIds(phoneNumbers: List<String>)

    fun clearThread(threadId: Long)

    fun loadThreadCalls(threadId: Long): List<CommMessage>

    fun insertAllCalls(vararg messages: CommMessage)

    /** The newest message, or null when there is none. */
    suspend fun insertBatch(): CommMessage?

    fun loadCalls(threadId: Long): List<CommMessage>

    suspend fun deleteIds(threadIds: List<Long>)

    fun removeCall(threadId: Long)

    fun updateCalls(messages: List<CommMessage>)

    suspend fun replaceNumbers(phoneNumbers: List<String>, newName: String, newPhotoUri: String)

    fun loadRecentCalls(threadId: Long): List<CommMessage>

    /**
     * Returns the row id of the inserted message.
     */
    fun insertCall(message: CommMessage): Long

    /**
     * Returns the number of rows that the status update changed.
     */
    fun countByType(status: Int, id: Long): Int

    fun deleteCall(message: CommMessage)
}
