package app.db.dao

import androidx.lifecycle.LiveData
import app.db.model.ContactInfo

/**
 * Data access for the contacts table. The suspend functions run on Room's query context; the
 * others block the calling thread.
 */
interface ContactDao {
    fun deleteContacts(ids: List<Long>)

    /** Contacts whose stored numbers contain [number]. */
    suspend fun findContactByPhone(number: String): List<ContactInfo>

    suspend fun getAllContacts(): List<ContactInfo>

    /**
     * Returns null when no contact has the id.
     */
    fun getContact(id: Int): ContactInfo?

    /**
     * Returns the rowid of the inserted or replaced row.
     */
    fun insert(contact: ContactInfo): Long

    fun insertAll(contacts: List<ContactInfo>)

    fun observeAllContacts(): LiveData<List<ContactInfo>>

    fun observeContact(id: Int): LiveData<ContactInfo?>

    suspend fun loadAllContacts(): List<ContactInfo>

    fun setStarred(starred: Int, id: Int)
}
