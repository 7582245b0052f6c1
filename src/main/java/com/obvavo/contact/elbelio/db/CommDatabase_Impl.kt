/*
 * Concrete CommDatabase that builds each of its six DAOs lazily and returns the same object on
 * every later call. It registers no migrations and hands schema creation and checks to
 * CommDatabaseOpenDelegate. It tracks and clears nine tables covering contacts, groups,
 * conversations, messages, attachments, call history and drafts. The open delegate passes an
 * opened connection to initInvalidationTracker, which starts Room's change tracking for those
 * tables.
 */
package com.obvavo.contact.elbelio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.AttachmentDao
import dao.AttachmentDao_Impl
import androidx.sqlite.SQLiteConnection
import app.db.dao.CallHistoryDao
import app.db.dao.CallHistoryDaoImpl
import app.db.dao.ContactDao
import app.db.dao.ContactDaoImpl
import app.db.dao.ConversationDao
import app.db.dao.ConversationDaoImpl
import dao.GroupDao
import dao.GroupDao_Impl
import app.db.dao.MessageDaoContract
import app.db.dao.MessageDaoImpl
import app.db.dao.NuisanceDao
import kotlin.reflect.KClass
import app.db.converter.CommDatabaseOpenDelegate

class CommDatabase_Impl : CommDatabase() {
    /**
     * The lazy delegates are synchronized by default, so two threads asking for the same DAO at
     * once still receive one shared instance.
     */
    private val _messageDao: Lazy<MessageDaoContract> = lazy { MessageDaoImpl(this) }

    private val _contactDao: Lazy<ContactDao> = lazy { ContactDaoImpl(this) }

    private val _groupDao: Lazy<GroupDao> = lazy { GroupDao_Impl(this) }

    private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDaoImpl(this) }

    private val _callHistoryDao: Lazy<CallHistoryDao> = lazy { CallHistoryDaoImpl(this) }

    private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf()

    override
            fun createOpenDelegate(): RoomOpenDelegate = CommDatabaseOpenDelegate(this)

    override
            fun createInvalidationTracker(): InvalidationTracker {
            // With both maps empty, no table is renamed and no view is tracked. Observers are
            // notified only for the nine table names listed below.
            val loggedTableNames0 = LinkedHashMap<String, String>()
            val loggedViews0 = LinkedHashMap<String, Set<String>>()
            return InvalidationTracker(this, loggedTableNames0, loggedViews0, "call_histories","contacts","groups","conversations","attachments","message_attachments","messages","recycle_bin_messages","drafts"
                                     )}

    /** Hands an opened connection to the invalidation tracker; called by the open delegate. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // These nine names match the tracker's list. The false flag tells Room that foreign keys
        // are not in use while the tables are cleared.
        super.performClear(false, "call_histories", "contacts", "groups", "conversations", "attachments", "message_attachments", "messages", "recycle_bin_messages", "drafts")
    }

    override            fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    override
            /**
             * NuisanceDao appears here even though this database exposes no accessor for it. Each
             * entry maps to an empty converter list.
             */
            fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
            return linkedMapOf<KClass<*>, List<KClass<*>>>().apply {
                put(MessageDaoContract::class, emptyList())
                put(ContactDao::class, emptyList())
                put(GroupDao::class, emptyList())
                put(ConversationDao::class, emptyList())
                put(NuisanceDao::class, emptyList())
                put(CallHistoryDao::class, emptyList())
                put(AttachmentDao::class, emptyList())
            }
        }

    /**
     * Each getter reads one of the Lazy fields above, so a DAO is constructed only when its getter
     * is first called.
     */
    override fun getContactDao(): ContactDao = _contactDao.value

    override fun getConversationDao(): ConversationDao = _conversationDao.value

    override fun getGroupDao(): GroupDao = _groupDao.value

    override fun getCallHistoryDao(): CallHistoryDao = _callHistoryDao.value

    override fun getAttachmentDao(): AttachmentDao = _attachmentDao.value

    override fun getMessageDao(): MessageDaoContract = _messageDao.value
}
