/*
 * Concrete AppDatabase that supplies the migration chain, the open delegate, the invalidation
 * tracker and the tables that clearAllTables empties. Each DAO is created lazily on first access
 * and reused for the database's lifetime. AppDatabaseSchemaDelegate receives this database and can
 * pass an opened connection to initInvalidationTracker. That call forwards it to Room's tracker so
 * table-change notifications can start.
 */
package com.obvavo.contact.elbelio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.dao.BlockNumDao
import app.db.dao.BlockRepository
import app.db.dao.MarkNumDao
import app.db.dao.MarkNumRepository
import app.db.dao.MarkNumberDao
import app.db.dao.NuisanceDaoImpl
import dao.ServiceDao
import dao.ServiceDao_Impl
import app.db.dao.SyncService
import app.db.dao.MessageDao
import kotlin.reflect.KClass
import app.db.converter.AppDatabaseSchemaDelegate
import app.db.converter.CallHistoryContactMigration
import app.db.converter.ContactIdMigration
import app.db.converter.ConversationStarMigration
import app.db.converter.CreateNuisanceEntity140Migration
import app.db.converter.CreatePhoneIdentifyMigration
import schema.InitialMigration
import app.db.converter.NuisanceEntityRebuildMigration
import app.db.converter.ServiceEntityColumnsMigration

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to a getter still share
     * one DAO instance.
     */
    private val _serviceDao: Lazy<ServiceDao> = lazy { ServiceDao_Impl(this) }

    private val _nuisanceDao: Lazy<MarkNumberDao> = lazy { NuisanceDaoImpl(this) }

    private val _phoneIdentifyDao: Lazy<SyncService> = lazy { MessageDao(this) }

    private val _markNumDao: Lazy<MarkNumRepository> = lazy { MarkNumDao(this) }

    private val _blockNumDao: Lazy<BlockRepository> = lazy { BlockNumDao(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // Each migration advances one schema version, and Room chains them. A database at version
        // 3 that must reach version 9 runs the 3-to-4 through 8-to-9 steps in order. A missing
        // step would leave no path between the two versions.
        val migrations = mutableListOf<Migration>()
        migrations.add(InitialMigration(1, 2))
        migrations.add(ServiceEntityColumnsMigration(2, 3));
        migrations.add(ConversationStarMigration(3, 4));
        migrations.add(ContactIdMigration(4, 5));
        migrations.add(CallHistoryContactMigration(5, 6));
        migrations.add(CreatePhoneIdentifyMigration(6, 7));
        migrations.add(NuisanceEntityRebuildMigration(7, 8));
        migrations.add(CreateNuisanceEntity140Migration(8, 9));
        return migrations
    }

    override
            fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseSchemaDelegate(this)

    override
            fun createInvalidationTracker(): InvalidationTracker {
            // Both maps are empty, so no table is aliased and no view is observed. Observers are
            // notified only for the fifteen table names passed below.
            val loggedTableNames0 = LinkedHashMap<String, String>()
            val loggedViews0 = LinkedHashMap<String, Set<String>>()
            return InvalidationTracker(this, loggedTableNames0, loggedViews0, "BlockNumEntity","MarkNumEntity","ServiceEntity","nuisance_entity_140","PhoneIdentifyEntity","NuisanceEntity", "call_histories","contacts","groups","conversations","attachments","message_attachments","messages","recycle_bin_messages","drafts"
                                     )}

    /** Hands an opened connection to the invalidation tracker; called by the open delegate. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // The same fifteen names as the tracker are emptied. The false argument is the flag Room
        // takes for whether foreign keys are in use.
        super.performClear(false, "BlockNumEntity", "MarkNumEntity", "ServiceEntity", "nuisance_entity_140", "PhoneIdentifyEntity", "NuisanceEntity", "call_histories", "contacts", "groups", "conversations", "attachments", "message_attachments", "messages", "recycle_bin_messages", "drafts")
    }

    override            fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    override
            fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
            // Every DAO type here maps to an empty list, so none of them requires a type converter
            // to be supplied.
            return linkedMapOf<KClass<*>, List<KClass<*>>>().apply {
                put(SyncService::class, emptyList())
                put(MarkNumberDao::class, emptyList())
                put(ServiceDao::class, emptyList())
                put(BlockRepository::class, emptyList())
                put(MarkNumRepository::class, emptyList())
            }
        }

    /**
     * Each getter reads its Lazy, so repeated calls return the same DAO object.
     */
    override fun getServiceDao(): ServiceDao = _serviceDao.value

    override fun getNuisanceDao(): MarkNumberDao = _nuisanceDao.value

    override fun getBlockNumDao(): BlockRepository = _blockNumDao.value

    override fun getPhoneIdentifyDao(): SyncService = _phoneIdentifyDao.value

    override fun getMarkNumDao(): MarkNumRepository = _markNumDao.value
}
