package com.obvavo.contact.elbelio.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.dao.BlockRepository
import dao.BlockRepository_Impl
import dao.MarkNumDao
import dao.MarkNumDao_Impl
import app.db.dao.MarkNumberDao
import dao.MarkNumberDao_Impl
import dao.ServiceDao
import dao.ServiceDao_Impl
import app.db.dao.SyncService
import dao.SyncService_Impl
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
     * Each DAO is built on its first accessor call and then reused for the life of this database
     * object.
     */
    private val _serviceDao: Lazy<MarkNumberDao> = lazy { MarkNumberDao_Impl(this) }

    private val _nuisanceDao: Lazy<ServiceDao> = lazy { ServiceDao_Impl(this) }

    private val _phoneIdentifyDao: Lazy<BlockRepository> = lazy { BlockRepository_Impl(this) }

    private val _markNumDao: Lazy<MarkNumDao> = lazy { MarkNumDao_Impl(this) }

    private val _blockNumDao: Lazy<SyncService> = lazy { SyncService_Impl(this) }

    /**
     * Steps chain contiguously from version 1 to 9, each taking n to n+1. A new schema version
     * needs one more step starting at 9, or Room cannot find a path for upgrading installs.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val migrations = mutableListOf<Migration>()
        migrations.add(InitialMigration(1, 2));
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
            val loggedTableNames0 = LinkedHashMap<String, String>()
            val loggedViews0 = LinkedHashMap<String, Set<String>>()
            // Only tables named here raise invalidation for observers; a query on an unlisted
            // table never re-emits. This list also includes the communication tables that
            // CommDatabase_Impl tracks.
            return InvalidationTracker(this, loggedTableNames0, loggedViews0, "BlockNumEntity","MarkNumEntity","ServiceEntity","nuisance_entity_140","PhoneIdentifyEntity","NuisanceEntity", "call_histories","contacts","groups","conversations","attachments","message_attachments","messages","recycle_bin_messages","drafts"
                                     )}

    override            fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    override
            /**
             * Every DAO maps to an empty list, so no type converter instances are required for any
             * of them.
             */
            fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
            return linkedMapOf<KClass<*>, List<KClass<*>>>().apply {
                put(SyncService::class, emptyList())
                put(MarkNumberDao::class, emptyList())
                put(ServiceDao::class, emptyList())
                put(BlockRepository::class, emptyList())
                put(MarkNumDao::class, emptyList())
            }
        }

    /**
     * Accessor names do not match the returned DAO types, so getServiceDao returns a
     * MarkNumberDao. Callers must go by the type.
     */
    override fun getServiceDao(): MarkNumberDao = _serviceDao.value

    override fun getNuisanceDao(): ServiceDao = _nuisanceDao.value

    override fun getBlockNumDao(): SyncService = _blockNumDao.value

    override fun getPhoneIdentifyDao(): BlockRepository = _phoneIdentifyDao.value

    override fun getMarkNumDao(): MarkNumDao = _markNumDao.value
}
