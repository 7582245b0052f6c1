/*
 * Reads, writes and observes locally stored contacts through the contact DAO from BlockDbHelper,
 * converting ContactRecord inputs to ContactInfo rows with toContactModel before any write.
 * Lookups by number narrow DAO results to exact matches on a number's stored text or normalized
 * form. Single-contact writes first patch any cached frequently used entries for that contact, so
 * the cache and the database receive the same converted data. Bulk saves depend on KvStore flags:
 * once the first flag is set, later calls only insert contacts, while an earlier qualifying call
 * also rewrites call-history names and photos from the new contacts.
 */
package app.contact2

import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.calllog.model.ContactRecord
import app.db.model.CallHistory
import app.db.model.ContactInfo
import app.db.model.RecordUtil
import app.helpers2.BlockDbHelper
import app.logging.KvStore
import app.phone.helper.FrequentlyUsedContactsHelper
import entity.FrequentlyUsedContactsEntity

class CallLogSyncer(val context: ContextWrapper) {
    companion object {
        @JvmStatic
        fun startsWithLetter(name: String): Boolean {
            // Only ASCII letters count, so an empty name, or one starting with a digit or with
            // 'é', returns false.
            val c = name.firstOrNull() ?: return false
            return c in 'a'..'z' || c in 'A'..'Z'
        }

        @JvmStatic
        fun toContactModel(record: ContactRecord): ContactInfo {
            // Builds a placeholder from empty strings, empty lists, zeros and nulls, then
            // overwrites fields from the record; any constructor slot not assigned below keeps its
            // placeholder value.
            val c = ContactInfo(
                0, "", "", "", "", "", "", null, "",
                ArrayList(), ArrayList(), ArrayList(), 0, ArrayList(), "", ArrayList(), "", "",
                ArrayList(), ArrayList(), null, 0
            )
            c.id = record.id
            c.prefix = record.prefix
            c.firstName = record.firstName
            c.middleName = record.middleName
            c.surname = record.surname
            c.suffix = record.suffix
            c.nickname = record.nickname
            c.photoUri = record.photoUri
            c.phoneNumbers = record.phoneNumbers
            c.emails = record.emails
            c.events = record.events
            c.starred = record.starred
            c.addresses = record.addresses
            c.notes = record.notes
            // Groups are reduced to their ids, and groups whose id is null are dropped.
            c.groups = ArrayList(record.groups.mapNotNull { it.id })
            c.company = record.organization.company
            c.jobPosition = record.organization.jobPosition
            c.websites = record.websites
            c.ims = record.ims
            c.ringtone = record.ringtone
            c.contactId = record.contactId
            return c
        }
    }

    // ---- One-shot reads ----
    suspend fun findByNumber(phone: String): ArrayList<ContactInfo> {
        // The DAO result is treated only as candidates; the loop below keeps a contact only if one
        // of its numbers equals phone exactly.
        val all = BlockDbHelper.contactDao(context).findContactByPhone(phone)
        val result = ArrayList<ContactInfo>()
        for (contact in all) {
            val numbers = contact.phoneNumbers

            for (p in numbers) {
                // Either the stored text or the normalized form may match, so "5551234" matches a
                // number stored as "555-1234" with normalized number "5551234"; the break adds
                // each contact at most once.
                if (p.value == phone || p.normalizedNumber == phone) {
                    result.add(contact)
                    break
                }
            }
        }
        return result
    }

    /** The same read under the name the incoming-call dialog uses. */
    suspend fun queryByNumber(phone: String): ArrayList<ContactInfo> = findByNumber(phone)

    // ---- Mutations ----
    suspend fun refreshPhoneNumbers(record: ContactRecord): Boolean {
        val info = toContactModel(record)
        // A contact with no numbers is neither cached nor inserted, and the call reports false.
        if (info.phoneNumbers.isEmpty()) return false

        try {
            val getFrequentlyUsedContactList =
                FrequentlyUsedContactsHelper.getFrequentlyUsedContactsData().toMutableList()
            val contactIndexList = ArrayList<Int>()

            // Collects every cache position whose contact rawId equals the converted id, since the
            // same contact can occupy several entries.
            getFrequentlyUsedContactList.forEachIndexed { index, item ->
                val contact = item.contact
                if (contact?.rawId == info.id) {
                    contactIndexList.add(index)
                }
            }

            if (contactIndexList.isNotEmpty()) {
                contactIndexList.forEach { index ->
                    val oldItem = getFrequentlyUsedContactList[index]
                    val newContactitem = RecordUtil.buildRecord(info)
                    // Only the contact object is replaced; the entry's type and phoneNumber are
                    // carried over from the old item.
                    val getFrequentlyUsedContactsItem = FrequentlyUsedContactsEntity(
                        oldItem.type,
                        newContactitem,
                        oldItem.phoneNumber,
                    )
                    getFrequentlyUsedContactList[index] = getFrequentlyUsedContactsItem;
                }
                // The cache is written back only when at least one entry matched.
                FrequentlyUsedContactsHelper.cacheContactList(getFrequentlyUsedContactList)
            }

        } catch (e: Exception) {
            // A failure in the cache update is printed and does not stop the database insert
            // below.
            e.printStackTrace();
        }

        // Returns true when the insert call returns a positive value.
        return BlockDbHelper.contactDao(context).insert(info) > 0
    }

    suspend fun saveContacts(contacts: List<ContactRecord>) {
        val unblockedContacts = ArrayList<ContactInfo>()
        val allowedContacts = contacts.map { toContactModel(it) }
        unblockedContacts.addAll(allowedContacts.filter { it.phoneNumbers.isNotEmpty() })
        // When this flag is already set, or the second flag is false, only the contacts are
        // inserted; the flag is then set, so later calls keep taking this short path.
        val storedFlag = KvStore.getBoolean("7uUNOthSS1YZ8ImwNkIqLw", false)
        if (storedFlag || !KvStore.getBoolean("bqhm24tpFZ1UGtzDLhxlaj", false)) {
            BlockDbHelper.contactDao(context).insertAll(unblockedContacts)
            KvStore.putBoolean("7uUNOthSS1YZ8ImwNkIqLw", true);
            return;
        }

        val insertedMessages = ArrayList<CallHistory>()
        // Each returned call-history row is re-inserted, taking the display name and photo of the
        // first given contact that has a number whose normalized form equals the row's number;
        // rows with no such contact are re-inserted unchanged.
        val updateMessages = BlockDbHelper.callHistoryDao(context).deleteMessages()
        for (message in updateMessages) {
            val sender = contacts.firstOrNull { contact ->
                contact.phoneNumbers.any { phone -> phone.normalizedNumber == message.phoneNumber }
            }

            sender?.let {
                message.name = it.displayName()
                message.photoUri = sender.photoUri
            }
            insertedMessages.add(message)
        }
        // History rows are written before the contacts, and the flag is set only after both
        // inserts complete.
        BlockDbHelper.callHistoryDao(context).insertAll(insertedMessages)
        BlockDbHelper.contactDao(context).insertAll(unblockedContacts)
        KvStore.putBoolean("7uUNOthSS1YZ8ImwNkIqLw", true)
    }

    // ---- Observers ----
    fun observeContacts(): LiveData<List<ContactInfo>> {
        // Every emission of the observed list is passed through the dispatcher and cast back to a
        // contact list, so observers receive the dispatcher's result rather than the raw DAO
        // order.
        return BlockDbHelper.contactDao(context).observeAllContacts().map { contacts ->
            // name order under each letter, "#" group first (CallbackDispatcher's sorter)
            callback.CallbackDispatcher(this, 21)(contacts) as List<ContactInfo>
        }
    }
}
