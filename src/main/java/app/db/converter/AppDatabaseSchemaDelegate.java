/*
 * Describes one fixed SQLite schema to Room: fifteen entity tables, their indexes, and the master
 * row that stores the schema's identity hash. Room calls createAllTables to build a fresh database
 * and dropAllTables to discard the tables. It calls onOpen once the connection is ready, and
 * onValidateSchema to confirm that the tables on disk match what the entities expect.
 * createAllTables and onValidateSchema describe the same tables twice, once as DDL strings and
 * once as TableInfo objects, so any change to one must be made in the other too. The only shared
 * state is the database reference, which onOpen uses.
 */
package app.db.converter;




import com.obvavo.contact.elbelio.db.AppDatabase_Impl;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLite;

import androidx.room.util.TableInfo;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/* Creates, drops and validates the tables of schema version 9. */
public final class AppDatabaseSchemaDelegate extends RoomOpenDelegate {
    /**
     * Held only so onOpen can start this database's invalidation tracker on the opened connection;
     * no other method reads it.
     */
    public final AppDatabase_Impl database;

    /**
     * Left empty because createAllTables already builds every table and index, so nothing more has
     * to run once creation finishes.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection db) {
    }

    /**
     * Binds this delegate to one database instance and passes the schema version and hashes up to
     * Room, which compares them with what the stored database holds.
     */
    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Version 9 and the first hash must stay in step with the literal that createAllTables
        // writes into room_master_table. If a table definition changes without both being updated,
        // the stored hash no longer agrees with the expected one.
        super(9, "fd4ae090c2bc7013e9975dead99381e3", "b43d8f619731ddbc2083f5145f8cbccf");
        this.database = appDatabase_Impl;
    }

    /**
     * Runs the DDL in a fixed order, creating each table before its indexes, because CREATE INDEX
     * on a table that does not exist fails. IF NOT EXISTS turns a statement for an object already
     * present into a no-op. An existing table with a different shape is therefore left untouched
     * here and is caught only later by onValidateSchema.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection db) {
        // id is AUTOINCREMENT and NOT NULL, so SQLite assigns rising ids that are never reused,
        // and the validator expects notNull true with key position 1. All five attribute columns
        // are TEXT NOT NULL, so every insert must supply a string for each of them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `BlockNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `blockType` INTEGER, `blockStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // Same layout as BlockNumEntity except that markType and markNum replace blockType and
        // blockStatus. markType is NOT NULL, whereas blockType allows null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `MarkNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `markType` INTEGER NOT NULL, `markNum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // Keyed by a TEXT id instead of a generated integer, so the caller must supply a distinct
        // id on each insert. Most service fields allow null, but status, the two date columns and
        // the attribute columns do not.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ServiceEntity` (`id` TEXT NOT NULL, `type` INTEGER, `service_name` TEXT, `country_code` TEXT, `service_desc` TEXT, `deleted` INTEGER, `show_type` INTEGER, `category_id` INTEGER, `order_num` INTEGER, `tel_no` TEXT, `version` INTEGER, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id. verified, status, the date columns and the attribute columns are NOT
        // NULL; every other column here allows null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `nuisance_entity_140` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique, so many rows may share a country_code. Each index name created here must
        // match a TableInfo.Index name in onValidateSchema exactly, or validation fails.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_country_code` ON `nuisance_entity_140` (`country_code`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_tel_no` ON `nuisance_entity_140` (`tel_no`)");
        // phone and countryCode are required. countryCode is an INTEGER here, while the nuisance
        // tables and ServiceEntity store country_code as TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `PhoneIdentifyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `type` INTEGER, `searchStatus` INTEGER, `remarkStr` TEXT, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // Same column set as nuisance_entity_140 under another table name, with its own pair of
        // identically shaped indexes. The two tables hold separate rows and are validated
        // separately.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `NuisanceEntity` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_country_code` ON `NuisanceEntity` (`country_code`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_tel_no` ON `NuisanceEntity` (`tel_no`)");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null id makes
        // SQLite generate one, and the validator expects notNull false for this column.
        // onValidateSchema also requires the unique index on id created next.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `call_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `isUnknownNumber` INTEGER NOT NULL, `isContact` INTEGER)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_histories_id` ON `call_histories` (`id`)");
        // photo is the only BLOB column in the schema and may be null. Multi-valued fields such as
        // phone_numbers, emails, events and addresses each occupy a single NOT NULL TEXT column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `photo_uri` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `notes` TEXT NOT NULL, `groups` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `contact_id` INTEGER)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_id` ON `contacts` (`id`)");
        // contacts_count is stored as a plain NOT NULL integer. Nothing in this schema updates it
        // when rows in contacts change.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `contacts_count` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_id` ON `groups` (`id`)");
        // Keyed by the caller-supplied thread_id with no AUTOINCREMENT, so inserting a thread_id
        // that already exists conflicts with the key. star is the only nullable column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `star` INTEGER, PRIMARY KEY(`thread_id`))");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)");
        // The unique index is on message_id, not on id, so at most one attachments row may exist
        // per message_id. A second insert with the same message_id violates the index.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)");
        // id is NOT NULL and declared through a table-level PRIMARY KEY without AUTOINCREMENT, so
        // the caller supplies every id. messages and recycle_bin_messages follow the same pattern.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // messages is tied to conversations only by the thread_id value. No foreign key is
        // declared, so deleting a conversation row leaves its messages in place.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per message id with its deleted_ts. The unique index created next covers
        // the same id column as the primary key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recycle_bin_messages_id` ON `recycle_bin_messages` (`id`)");
        // Keyed by thread_id, so each thread holds at most one draft. Saving another draft for the
        // same thread has to replace or update the existing row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        // Room's own bookkeeping table: dropAllTables does not drop it and onValidateSchema does
        // not check it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this again
        // overwrites the stored hash instead of adding a second row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd4ae090c2bc7013e9975dead99381e3')");
    }

    /**
     * Drops the fifteen entity tables in the order they were created. SQLite removes each table's
     * indexes along with it, so no DROP INDEX is needed. IF EXISTS keeps the call from failing on
     * tables that are already gone. A table added to createAllTables needs a matching line here or
     * it survives the drop.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection db) {
        // Indexes on this table are removed together with it.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `BlockNumEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `MarkNumEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ServiceEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `nuisance_entity_140`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `PhoneIdentifyEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `NuisanceEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `call_histories`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `contacts`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `groups`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `conversations`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `attachments`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `message_attachments`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `messages`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recycle_bin_messages`");
        // Last entity table; room_master_table is deliberately not in this list and keeps its row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `drafts`");
    }

    /**
     * Runs each time the connection is opened.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection db) {
        // Hands the connection to the owning database so its invalidation tracker is set up on it
        // before queries observe table changes.
        this.database.initInvalidationTracker(db);
    }

    /**
     * Nothing needs preparing before migrations run, so this is empty.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection db) {
    }

    /**
     * Runs after migrations have been applied.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection db) {
        // Removes any FTS content-sync triggers left in the database. This schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the fifteen tables in the same order as createAllTables. For each table it builds the
     * expected TableInfo from column, foreign-key and index descriptions, reads the actual one
     * with TableInfo.read, and compares the two with equals. The first mismatch returns a failed
     * result whose message names the table and its entity class and shows both descriptions. A
     * table that is missing on disk reads back with no columns, so it fails the comparison too.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // Declared here and assigned below in pairs: baseDialog and the odd-numbered ones hold the
        // expected table, and the even-numbered ones hold what was read, up to baseDialog12.
        // baseDialog13 holds the expected call_histories table, whose actual table goes into
        // found2.
        TableInfo baseDialog;
        TableInfo baseDialog2;
        TableInfo baseDialog3;
        TableInfo baseDialog4;
        TableInfo baseDialog5;
        TableInfo baseDialog6;
        TableInfo baseDialog7;
        TableInfo baseDialog8;
        TableInfo baseDialog9;
        TableInfo baseDialog10;
        TableInfo baseDialog11;
        TableInfo baseDialog12;
        TableInfo baseDialog13;
        // Expected BlockNumEntity columns. A LinkedHashMap keeps them in DDL order, which makes
        // the Expected text in a failure message easier to compare with the Found text.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. id is INTEGER and NOT NULL, is the first and only key column, and has no default;
        // every other column has position 0.
        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, 1));
        // The only nullable BlockNumEntity column, matching the DDL where blockType lacks NOT
        // NULL. Flipping this flag without changing the DDL makes validation fail.
        linkedHashMap.put("blockType", new TableInfo.Column("blockType", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("blockStatus", new TableInfo.Column("blockStatus", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        // Both sets stay empty, so no foreign keys and no indexes are expected. An index added to
        // BlockNumEntity on disk but not listed here would make equals fail.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        baseDialog = new TableInfo("BlockNumEntity", linkedHashMap, foreignKeys, linkedHashSet);
        // Reads the live table's columns, foreign keys and indexes from the connection so they can
        // be compared with the expected description.
        baseDialog2 = TableInfo.read(db, "BlockNumEntity");
        // Returns at once on a mismatch, so the message reports only this table even when later
        // tables also differ.
        if (!baseDialog.equals(baseDialog2)) {
            return new RoomOpenDelegate.ValidationResult(false, "BlockNumEntity(com.obvavo.contact.elbelio.db.models.BlockNumEntity).\n Expected:\n" + baseDialog + "\n Found:\n" + baseDialog2);
        }
        // Expected MarkNumEntity columns; markType and markNum are both NOT NULL, so every column
        // except none is required.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, 1));
        // notNull is true here, whereas BlockNumEntity's blockType at the same place is false.
        linkedHashMap2.put("markType", new TableInfo.Column("markType", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("markNum", new TableInfo.Column("markNum", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys2 = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        baseDialog3 = new TableInfo("MarkNumEntity", linkedHashMap2, foreignKeys2, linkedHashSet2);
        baseDialog4 = TableInfo.read(db, "MarkNumEntity");
        if (!baseDialog3.equals(baseDialog4)) {
            return new RoomOpenDelegate.ValidationResult(false, "MarkNumEntity(com.obvavo.contact.elbelio.db.models.MarkNumEntity).\n Expected:\n" + baseDialog3 + "\n Found:\n" + baseDialog4);
        }
        // Expected ServiceEntity columns.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        // The key column is TEXT. The DDL's table-level PRIMARY KEY(`id`) gives it position 1, the
        // same as an inline key would.
        linkedHashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // type through version are all nullable (false), matching the DDL columns that have no NOT
        // NULL.
        linkedHashMap3.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        linkedHashMap3.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("service_desc", new TableInfo.Column("service_desc", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
        linkedHashMap3.put("show_type", new TableInfo.Column("show_type", "INTEGER", false, 0, null, 1));
        linkedHashMap3.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
        linkedHashMap3.put("order_num", new TableInfo.Column("order_num", "INTEGER", false, 0, null, 1));
        linkedHashMap3.put("tel_no", new TableInfo.Column("tel_no", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        // From status onward the columns are NOT NULL, as in every table that has the status, date
        // and attribute columns.
        linkedHashMap3.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        baseDialog5 = new TableInfo("ServiceEntity", linkedHashMap3, foreignKeys3, linkedHashSet3);
        baseDialog6 = TableInfo.read(db, "ServiceEntity");
        if (!baseDialog5.equals(baseDialog6)) {
            return new RoomOpenDelegate.ValidationResult(false, "ServiceEntity(com.obvavo.contact.elbelio.db.models.ServiceEntity).\n Expected:\n" + baseDialog5 + "\n Found:\n" + baseDialog6);
        }
        // Expected nuisance_entity_140 columns, the same list as NuisanceEntity further below.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap4.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("tel_no", new TableInfo.Column("tel_no", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("mark_type", new TableInfo.Column("mark_type", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("block_level", new TableInfo.Column("block_level", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("mark_count", new TableInfo.Column("mark_count", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
        // verified is the only required column ahead of the status, date and attribute columns.
        linkedHashMap4.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys4 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        // Names, uniqueness false, a single column each and ASC order must all match the CREATE
        // INDEX statements. Those statements declare no order, so the columns are ascending.
        linkedHashSet4.add(new TableInfo.Index("index_nuisance_entity_140_country_code", false, Collections.singletonList("country_code"), Collections.singletonList("ASC")));
        linkedHashSet4.add(new TableInfo.Index("index_nuisance_entity_140_tel_no", false, Collections.singletonList("tel_no"), Collections.singletonList("ASC")));
        baseDialog7 = new TableInfo("nuisance_entity_140", linkedHashMap4, foreignKeys4, linkedHashSet4);
        baseDialog8 = TableInfo.read(db, "nuisance_entity_140");
        if (!baseDialog7.equals(baseDialog8)) {
            // The message text names the entity class that maps to this table, to help locate it
            // when validation fails.
            return new RoomOpenDelegate.ValidationResult(false, "nuisance_entity_140(com.obvavo.contact.elbelio.db.models.NuisanceEntity140).\n Expected:\n" + baseDialog7 + "\n Found:\n" + baseDialog8);
        }
        // Expected PhoneIdentifyEntity columns.
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        // countryCode is expected as INTEGER NOT NULL, unlike the TEXT country_code columns of the
        // nuisance tables.
        linkedHashMap5.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        linkedHashMap5.put("searchStatus", new TableInfo.Column("searchStatus", "INTEGER", false, 0, null, 1));
        linkedHashMap5.put("remarkStr", new TableInfo.Column("remarkStr", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        baseDialog9 = new TableInfo("PhoneIdentifyEntity", linkedHashMap5, foreignKeys5, linkedHashSet5);
        baseDialog10 = TableInfo.read(db, "PhoneIdentifyEntity");
        if (!baseDialog9.equals(baseDialog10)) {
            return new RoomOpenDelegate.ValidationResult(false, "PhoneIdentifyEntity(com.obvavo.contact.elbelio.db.models.PhoneIdentifyEntity).\n Expected:\n" + baseDialog9 + "\n Found:\n" + baseDialog10);
        }
        // Same column list as nuisance_entity_140; only the table name, the index names and the
        // entity class in the message differ.
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap6.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        linkedHashMap6.put("tel_no", new TableInfo.Column("tel_no", "TEXT", false, 0, null, 1));
        linkedHashMap6.put("mark_type", new TableInfo.Column("mark_type", "INTEGER", false, 0, null, 1));
        linkedHashMap6.put("block_level", new TableInfo.Column("block_level", "INTEGER", false, 0, null, 1));
        linkedHashMap6.put("mark_count", new TableInfo.Column("mark_count", "INTEGER", false, 0, null, 1));
        linkedHashMap6.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        linkedHashMap6.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
        linkedHashMap6.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("createData", new TableInfo.Column("createData", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys6 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        // These index names carry the NuisanceEntity prefix and must match the CREATE INDEX names
        // for this table, not those of nuisance_entity_140.
        linkedHashSet6.add(new TableInfo.Index("index_NuisanceEntity_country_code", false, Collections.singletonList("country_code"), Collections.singletonList("ASC")));
        linkedHashSet6.add(new TableInfo.Index("index_NuisanceEntity_tel_no", false, Collections.singletonList("tel_no"), Collections.singletonList("ASC")));
        baseDialog11 = new TableInfo("NuisanceEntity", linkedHashMap6, foreignKeys6, linkedHashSet6);
        baseDialog12 = TableInfo.read(db, "NuisanceEntity");
        if (!baseDialog11.equals(baseDialog12)) {
            return new RoomOpenDelegate.ValidationResult(false, "NuisanceEntity(com.obvavo.contact.elbelio.db.models.old.NuisanceEntity).\n Expected:\n" + baseDialog11 + "\n Found:\n" + baseDialog12);
        }
        // Expected call_histories columns.
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        // notNull is false on this key because the DDL's AUTOINCREMENT id lacks NOT NULL.
        // BlockNumEntity's id, by contrast, is declared NOT NULL and is expected with true.
        linkedHashMap7.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        linkedHashMap7.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("photoUri", new TableInfo.Column("photoUri", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("startTS", new TableInfo.Column("startTS", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("simID", new TableInfo.Column("simID", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("specificNumber", new TableInfo.Column("specificNumber", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("specificType", new TableInfo.Column("specificType", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("isUnknownNumber", new TableInfo.Column("isUnknownNumber", "INTEGER", true, 0, null, 1));
        // isContact is the only nullable column apart from id.
        linkedHashMap7.put("isContact", new TableInfo.Column("isContact", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys7 = new LinkedHashSet();
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        // Expected with uniqueness true, matching the CREATE UNIQUE INDEX on id in
        // createAllTables.
        linkedHashSet7.add(new TableInfo.Index("index_call_histories_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        baseDialog13 = new TableInfo("call_histories", linkedHashMap7, foreignKeys7, linkedHashSet7);
        // From this table on, the read result goes into a found variable instead of a baseDialog
        // one.
        TableInfo found2 = TableInfo.read(db, "call_histories");
        if (!baseDialog13.equals(found2)) {
            return new RoomOpenDelegate.ValidationResult(false, "call_histories(com.obvavo.contact.elbelio.db.models.old.CallHistory).\n Expected:\n" + baseDialog13 + "\n Found:\n" + found2);
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        // Same nullable AUTOINCREMENT key pattern as call_histories.
        linkedHashMap8.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        linkedHashMap8.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("middle_name", new TableInfo.Column("middle_name", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        // Expected as a nullable BLOB; the multi-valued contact fields around it are NOT NULL
        // TEXT.
        linkedHashMap8.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
        linkedHashMap8.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        linkedHashMap8.put("addresses", new TableInfo.Column("addresses", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("job_position", new TableInfo.Column("job_position", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("websites", new TableInfo.Column("websites", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("ims", new TableInfo.Column("ims", "TEXT", true, 0, null, 1));
        // ringtone, like contact_id and photo, may be null; every other non-key column in contacts
        // is required.
        linkedHashMap8.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys8 = new LinkedHashSet();
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        // The unique index on id must be listed here, or the index created by createAllTables
        // would make the comparison fail.
        linkedHashSet8.add(new TableInfo.Index("index_contacts_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo baseDialog14 = new TableInfo("contacts", linkedHashMap8, foreignKeys8, linkedHashSet8);
        TableInfo found3 = TableInfo.read(db, "contacts");
        if (!baseDialog14.equals(found3)) {
            return new RoomOpenDelegate.ValidationResult(false, "contacts(com.obvavo.contact.elbelio.db.models.old.Contact).\n Expected:\n" + baseDialog14 + "\n Found:\n" + found3);
        }
        LinkedHashMap linkedHashMap9 = new LinkedHashMap();
        // Nullable AUTOINCREMENT key, so notNull is false, as in call_histories and contacts.
        linkedHashMap9.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        linkedHashMap9.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap9.put("contacts_count", new TableInfo.Column("contacts_count", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        // Expected unique index on id for groups.
        linkedHashSet9.add(new TableInfo.Index("index_groups_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo baseDialog15 = new TableInfo("groups", linkedHashMap9, foreignKeys9, linkedHashSet9);
        TableInfo found4 = TableInfo.read(db, "groups");
        if (!baseDialog15.equals(found4)) {
            return new RoomOpenDelegate.ValidationResult(false, "groups(com.obvavo.contact.elbelio.db.models.old.Group).\n Expected:\n" + baseDialog15 + "\n Found:\n" + found4);
        }
        LinkedHashMap linkedHashMap10 = new LinkedHashMap();
        // thread_id is the key and is NOT NULL, so notNull is true with position 1.
        linkedHashMap10.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        linkedHashMap10.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("is_group_conversation", new TableInfo.Column("is_group_conversation", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("uses_custom_title", new TableInfo.Column("uses_custom_title", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        // star is the only conversations column expected to allow null.
        linkedHashMap10.put("star", new TableInfo.Column("star", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys10 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        // A unique index on the key column thread_id, expected in addition to the primary key.
        linkedHashSet10.add(new TableInfo.Index("index_conversations_thread_id", true, Collections.singletonList("thread_id"), Collections.singletonList("ASC")));
        TableInfo baseDialog16 = new TableInfo("conversations", linkedHashMap10, foreignKeys10, linkedHashSet10);
        TableInfo found5 = TableInfo.read(db, "conversations");
        if (!baseDialog16.equals(found5)) {
            return new RoomOpenDelegate.ValidationResult(false, "conversations(com.obvavo.contact.elbelio.db.models.old.Conversation).\n Expected:\n" + baseDialog16 + "\n Found:\n" + found5);
        }
        LinkedHashMap linkedHashMap11 = new LinkedHashMap();
        // Another nullable AUTOINCREMENT key, expected with notNull false.
        linkedHashMap11.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        linkedHashMap11.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("uri_string", new TableInfo.Column("uri_string", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("mimetype", new TableInfo.Column("mimetype", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        // Uniqueness true on message_id enforces at most one attachments row per message_id.
        linkedHashSet11.add(new TableInfo.Index("index_attachments_message_id", true, Collections.singletonList("message_id"), Collections.singletonList("ASC")));
        TableInfo baseDialog17 = new TableInfo("attachments", linkedHashMap11, foreignKeys11, linkedHashSet11);
        TableInfo found6 = TableInfo.read(db, "attachments");
        if (!baseDialog17.equals(found6)) {
            return new RoomOpenDelegate.ValidationResult(false, "attachments(com.obvavo.contact.elbelio.db.models.old.Attachment).\n Expected:\n" + baseDialog17 + "\n Found:\n" + found6);
        }
        LinkedHashMap linkedHashMap12 = new LinkedHashMap();
        // NOT NULL here because the DDL declares it so and uses a table-level PRIMARY KEY without
        // AUTOINCREMENT.
        linkedHashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap12.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        // Named linkedHashSet12 but passed as the foreign-key argument. Both sets are empty, so no
        // foreign keys and no indexes are expected.
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        TableInfo baseDialog18 = new TableInfo("message_attachments", linkedHashMap12, linkedHashSet12, linkedHashSet13);
        TableInfo found7 = TableInfo.read(db, "message_attachments");
        if (!baseDialog18.equals(found7)) {
            return new RoomOpenDelegate.ValidationResult(false, "message_attachments(com.obvavo.contact.elbelio.db.models.old.MessageAttachment).\n Expected:\n" + baseDialog18 + "\n Found:\n" + found7);
        }
        LinkedHashMap linkedHashMap13 = new LinkedHashMap();
        // Caller-supplied, NOT NULL key, so notNull is true with position 1.
        linkedHashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap13.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        // thread_id is an ordinary required column here, with no key position and no index.
        linkedHashMap13.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("is_mms", new TableInfo.Column("is_mms", "INTEGER", true, 0, null, 1));
        // attachment is the only nullable messages column.
        linkedHashMap13.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        linkedHashMap13.put("sender_phone_number", new TableInfo.Column("sender_phone_number", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("sender_photo_uri", new TableInfo.Column("sender_photo_uri", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, 1));
        linkedHashMap13.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, 1));
        // No foreign keys or indexes are expected for messages. Adding an index to the DDL
        // requires listing it here as well.
        LinkedHashSet foreignKeys12 = new LinkedHashSet();
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        TableInfo baseDialog19 = new TableInfo("messages", linkedHashMap13, foreignKeys12, linkedHashSet14);
        TableInfo found8 = TableInfo.read(db, "messages");
        if (!baseDialog19.equals(found8)) {
            return new RoomOpenDelegate.ValidationResult(false, "messages(com.obvavo.contact.elbelio.db.models.old.Message).\n Expected:\n" + baseDialog19 + "\n Found:\n" + found8);
        }
        LinkedHashMap linkedHashMap14 = new LinkedHashMap();
        // Caller-supplied, NOT NULL key, like messages.
        linkedHashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap14.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys13 = new LinkedHashSet();
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        // The unique index on id created by createAllTables must appear here with uniqueness true.
        linkedHashSet15.add(new TableInfo.Index("index_recycle_bin_messages_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo baseDialog20 = new TableInfo("recycle_bin_messages", linkedHashMap14, foreignKeys13, linkedHashSet15);
        TableInfo found9 = TableInfo.read(db, "recycle_bin_messages");
        if (!baseDialog20.equals(found9)) {
            return new RoomOpenDelegate.ValidationResult(false, "recycle_bin_messages(com.obvavo.contact.elbelio.db.models.old.RecycleBinMessage).\n Expected:\n" + baseDialog20 + "\n Found:\n" + found9);
        }
        LinkedHashMap linkedHashMap15 = new LinkedHashMap();
        // drafts is keyed by thread_id, which is NOT NULL with position 1.
        linkedHashMap15.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        linkedHashMap15.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        linkedHashMap15.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // drafts expects no foreign keys and no indexes.
        LinkedHashSet foreignKeys14 = new LinkedHashSet();
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        TableInfo baseDialog21 = new TableInfo("drafts", linkedHashMap15, foreignKeys14, linkedHashSet16);
        TableInfo found10 = TableInfo.read(db, "drafts");
        if (!baseDialog21.equals(found10)) {
            return new RoomOpenDelegate.ValidationResult(false, "drafts(com.obvavo.contact.elbelio.db.models.old.Draft).\n Expected:\n" + baseDialog21 + "\n Found:\n" + found10);
        }
        // Reached only after all fifteen comparisons pass; the null message means nothing
        // differed.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
