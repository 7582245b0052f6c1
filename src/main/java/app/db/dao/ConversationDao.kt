package app.db.dao

import androidx.lifecycle.LiveData
import app.db.model.ContactQueryParams

/**
 * Data access for the conversations table; the suspend functions run on Room's query context.
 */
interface ConversationDao {
    fun insert(conversation: ContactQueryParams): Long

    fun insertAll(conversations: List<ContactQueryParams>)

    fun getAll(): List<ContactQueryParams>

    fun getById(threadId: Long): ContactQueryParams?

    fun observeAll(): LiveData<List<ContactQueryParams>>

    /**
     * Sets the star flag; returns the number of rows changed.
     */
    fun updateRead(threadId: Long, starred: Boolean): Int

    suspend fun updateSubject(threadId: Long, snippet: String)

    suspend fun updateSenderNames(phoneNumbers: List<String>, title: String, photoUri: String)

    fun deleteById(threadId: Long)

    fun removeById(threadId: Long)

    fun deleteByThreadId(threadId: Long)

    /**
     * The ids list is expanded into one bind parameter per element.
     */
    suspend fun deleteByIds(threadIds: List<Long>)

    suspend fun deleteThreadsByIds(phoneNumbers: List<String>)
}
