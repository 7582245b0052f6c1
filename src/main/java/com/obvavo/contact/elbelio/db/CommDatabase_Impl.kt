package com.obvavo.contact.elbelio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.AttachmentDao
import dao.AttachmentDao_Impl
import app.db.dao.CallHistoryDao
import dao.CallHistoryDao_Impl
import app.db.dao.ContactDao
import dao.ContactDao_Impl
import app.db.dao.ConversationDao
import dao.ConversationDao_Impl
import dao.GroupDao
import dao.GroupDao_Impl
import dao.MessageDao
import dao.MessageDao_Impl
import app.db.dao.NuisanceDao
import dao.NuisanceDao_Impl
import app.db.dao.ThreadDao
import dao.ThreadDao_Impl
import kotlin.reflect.KClass
import app.db.converter.CommDatabaseOpenDelegate

/**
 * Every DAO is created lazily on first access and is then held for the life of this database
 * object.
 */
class CommDatabase_Impl : CommDatabase() {
    private val _messageDao: Lazy<MessageDao> = lazy { MessageDao_Impl(this) }

    private val _contactDao: Lazy<ContactDao> = lazy { ContactDao_Impl(this) }

    private val _groupDao: Lazy<GroupDao> = lazy { GroupDao_Impl(this) }

    private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }

    init {
        // Lazy holders for DAOs that have no accessor on the database
        lazy { ThreadDao_Impl(this) }
        lazy { NuisanceDao_Impl(this) }
    }

    private val _callHistoryDao: Lazy<CallHistoryDao> = lazy { CallHistoryDao_Impl(this) }

    private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }

    /**
     * No migrations are registered, so no upgrade path from an older schema version is defined
     * here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf()

    override
            fun createOpenDelegate(): RoomOpenDelegate = CommDatabaseOpenDelegate(this)

    override
            fun createInvalidationTracker(): InvalidationTracker {
            val loggedTableNames0 = LinkedHashMap<String, String>()
            val loggedViews0 = LinkedHashMap<String, Set<String>>()
            // Observers of queries on these tables are notified when the tables change. A table
            // left out of this list never triggers re-queries.
            return InvalidationTracker(this, loggedTableNames0, loggedViews0, "call_histories","contacts","groups","conversations","attachments","message_attachments","messages","recycle_bin_messages","drafts"
                                     )}

    override            fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    override
            /**
             * ThreadDao and NuisanceDao appear here even though this database exposes no accessor
             * for them. Each entry maps to an empty converter list.
             */
            fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
            return linkedMapOf<KClass<*>, List<KClass<*>>>().apply {
                put(MessageDao::class, emptyList())
                put(ContactDao::class, emptyList())
                put(GroupDao::class, emptyList())
                put(ConversationDao::class, emptyList())
                put(ThreadDao::class, emptyList())
                put(NuisanceDao::class, emptyList())
                put(CallHistoryDao::class, emptyList())
                put(AttachmentDao::class, emptyList())
            }
        }

    override fun getContactDao(): ContactDao = _contactDao.value

    override fun getConversationDao(): ConversationDao = _conversationDao.value

    override fun getGroupDao(): GroupDao = _groupDao.value

    override fun getCallHistoryDao(): CallHistoryDao = _callHistoryDao.value

    override fun getAttachmentDao(): AttachmentDao = _attachmentDao.value

    override fun getMessageDao(): MessageDao = _messageDao.value
}
