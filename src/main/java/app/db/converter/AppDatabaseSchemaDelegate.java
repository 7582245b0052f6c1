package app.db.converter;

import androidx.fragment.app.h0_2;

import strings.StringUtils;

import ringtone.LocalRingtoneViewModel;

import com.obvavo.contact.elbelio.db.AppDatabase_Impl;

import app.binding2.ServerRingtoneViewModel;

import app.db.Database;

import app.db.SqlHelper;

import app.db.util.BaseDialog;

import app.db.util.CoroutinesRoom;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/* Creates, drops and validates the tables of schema version 9. */
public final class AppDatabaseSchemaDelegate extends ServerRingtoneViewModel {
    /**
     * Kept so onOpen can hand each opened database to this instance's invalidation tracker.
     */
    public final AppDatabase_Impl database;

    /**
     * Nothing to do on create; the tables come from createAllTables.
     */
    @Override // app.binding2.ServerRingtoneViewModel
    public final void onCreate() {
    }

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 9 and two identity hashes. The first hash must equal the one written into
        // room_master_table on line 66. If a table, column or index here changes, the version,
        // both hashes and the line 66 literal must change together.
        super(9, "fd4ae090c2bc7013e9975dead99381e3", "b45d6a9c5a5f378a6fe844b9cdc7385a");
        this.database = appDatabase_Impl;
    }

    @Override // app.binding2.ServerRingtoneViewModel
    public final void createAllTables(Database db) {
        // IF NOT EXISTS makes a rerun harmless on a database that already has the table. It will
        // not reshape an existing table that differs, though. Such a table is only caught by the
        // column-by-column check in onValidateSchema.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `BlockNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `blockType` INTEGER, `blockStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `MarkNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `markType` INTEGER NOT NULL, `markNum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `ServiceEntity` (`id` TEXT NOT NULL, `type` INTEGER, `service_name` TEXT, `country_code` TEXT, `service_desc` TEXT, `deleted` INTEGER, `show_type` INTEGER, `category_id` INTEGER, `order_num` INTEGER, `tel_no` TEXT, `version` INTEGER, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `nuisance_entity_140` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_country_code` ON `nuisance_entity_140` (`country_code`)");
        SqlHelper.execSql(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_tel_no` ON `nuisance_entity_140` (`tel_no`)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `PhoneIdentifyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `type` INTEGER, `searchStatus` INTEGER, `remarkStr` TEXT, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `NuisanceEntity` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_country_code` ON `NuisanceEntity` (`country_code`)");
        SqlHelper.execSql(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_tel_no` ON `NuisanceEntity` (`tel_no`)");
        // id carries no NOT NULL here, unlike the blocker tables. Line 257 mirrors this.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `call_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `isUnknownNumber` INTEGER NOT NULL, `isContact` INTEGER)");
        // Unique index on id, which is already the primary key. Line 270 expects it.
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_histories_id` ON `call_histories` (`id`)");
        // photo is the only nullable BLOB. ringtone and contact_id are nullable too, and lines
        // 284, 297 and 298 mirror that.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `photo_uri` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `notes` TEXT NOT NULL, `groups` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `contact_id` INTEGER)");
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_id` ON `contacts` (`id`)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `contacts_count` INTEGER NOT NULL)");
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_id` ON `groups` (`id`)");
        // thread_id is the primary key without AUTOINCREMENT, so callers must supply it. The extra
        // unique index on line 57 is expected by line 331.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `star` INTEGER, PRIMARY KEY(`thread_id`))");
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        // The unique index on message_id allows at most one attachments row per message_id. A
        // second insert with the same message_id fails under this constraint.
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)");
        // id has no AUTOINCREMENT, so every row needs an explicit id. Line 363 expects it NOT
        // NULL.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per message id, enforced both by the primary key and by the unique index on line
        // 63.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recycle_bin_messages_id` ON `recycle_bin_messages` (`id`)");
        // One draft per thread_id, since thread_id is the primary key.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        // This table is not in the drop list in dropAllTables, so it survives a drop-and-recreate.
        // Line 66 then replaces its single row.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps exactly one row, id 42, in this table, and INSERT OR REPLACE overwrites it
        // rather than adding a second. The stored hash must match the first hash passed to the
        // constructor, or the stored schema is treated as a different one.
        SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd4ae090c2bc7013e9975dead99381e3')");
    }

    @Override // app.binding2.ServerRingtoneViewModel
    public final void dropAllTables(Database db) {
        // Drops the fifteen tables created in createAllTables. A table added there must also be
        // added here and checked in onValidateSchema, or it outlives a destructive reset or
        // escapes validation.
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `BlockNumEntity`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `MarkNumEntity`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `ServiceEntity`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `nuisance_entity_140`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `PhoneIdentifyEntity`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `NuisanceEntity`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `call_histories`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `contacts`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `groups`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `conversations`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `attachments`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `message_attachments`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `messages`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `recycle_bin_messages`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `drafts`");
    }

    @Override // app.binding2.ServerRingtoneViewModel
    public final void onOpen(Database db) {
        // Runs on every open, so the invalidation tracker is bound to the current db.
        this.database.initInvalidationTracker(db);
    }

    /**
     * Nothing to prepare before migration.
     */
    @Override // app.binding2.ServerRingtoneViewModel
    public final void onPreMigrate() {
    }

    @Override // app.binding2.ServerRingtoneViewModel
    public final void onPostMigrate(Database db) {
        // Called with the migrated database once migration has finished.
        CoroutinesRoom.dropFtsSyncTriggers(db);
    }

    /**
     * Builds the expected shape of each table, reads the actual shape from db, and compares them.
     * It returns on the first mismatch, so tables after that one are not checked. The failure
     * message carries both the expected and the found description so the differing part can be
     * spotted.
     */
    @Override // app.binding2.ServerRingtoneViewModel
    public final ServerRingtoneViewModel.ValidationResult onValidateSchema(Database db) {
        BaseDialog baseDialog;
        BaseDialog baseDialog2;
        BaseDialog baseDialog3;
        BaseDialog baseDialog4;
        BaseDialog baseDialog5;
        BaseDialog baseDialog6;
        BaseDialog baseDialog7;
        BaseDialog baseDialog8;
        BaseDialog baseDialog9;
        BaseDialog baseDialog10;
        BaseDialog baseDialog11;
        BaseDialog baseDialog12;
        BaseDialog baseDialog13;
        // Column map keyed by column name. In each Column, the first number is 1 only on the
        // primary key column and 0 elsewhere. The boolean is true exactly where the DDL says NOT
        // NULL. For example, blockType is nullable on line 40 and false here.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        linkedHashMap.put("fromType", new BaseDialog.Column(0, "fromType", "INTEGER", null, true, 1));
        linkedHashMap.put("phones", new BaseDialog.Column(0, "phones", "TEXT", null, true, 1));
        linkedHashMap.put("blockType", new BaseDialog.Column(0, "blockType", "INTEGER", null, false, 1));
        linkedHashMap.put("blockStatus", new BaseDialog.Column(0, "blockStatus", "INTEGER", null, true, 1));
        linkedHashMap.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        // The last column goes in through this call, and its result becomes the third constructor
        // argument on the next line but one.
        LinkedHashSet foreignKeys = h0_2.j(linkedHashMap, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        // An empty set means no index is expected on this table, matching line 40, which creates
        // none.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        baseDialog = new BaseDialog("BlockNumEntity", linkedHashMap, foreignKeys, linkedHashSet);
        // Reads the table's real shape from the open database so it can be compared with the
        // expected one.
        baseDialog2 = BaseDialog.Reader.read(db, "BlockNumEntity");
        // Any difference in a column's type, nullability or primary-key position, or in the index
        // set, fails the whole validation here.
        if (!baseDialog.equals(baseDialog2)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("BlockNumEntity(com.obvavo.contact.elbelio.db.models.BlockNumEntity).\n Expected:\n", baseDialog, "\n Found:\n", baseDialog2));
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        linkedHashMap2.put("fromType", new BaseDialog.Column(0, "fromType", "INTEGER", null, true, 1));
        linkedHashMap2.put("phones", new BaseDialog.Column(0, "phones", "TEXT", null, true, 1));
        linkedHashMap2.put("markType", new BaseDialog.Column(0, "markType", "INTEGER", null, true, 1));
        linkedHashMap2.put("markNum", new BaseDialog.Column(0, "markNum", "INTEGER", null, true, 1));
        linkedHashMap2.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap2.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap2.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap2.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap2.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap2.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap2.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys2 = h0_2.j(linkedHashMap2, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        baseDialog3 = new BaseDialog("MarkNumEntity", linkedHashMap2, foreignKeys2, linkedHashSet2);
        baseDialog4 = BaseDialog.Reader.read(db, "MarkNumEntity");
        if (!baseDialog3.equals(baseDialog4)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("MarkNumEntity(com.obvavo.contact.elbelio.db.models.MarkNumEntity).\n Expected:\n", baseDialog3, "\n Found:\n", baseDialog4));
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("id", new BaseDialog.Column(1, "id", "TEXT", null, true, 1));
        linkedHashMap3.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, false, 1));
        linkedHashMap3.put("service_name", new BaseDialog.Column(0, "service_name", "TEXT", null, false, 1));
        linkedHashMap3.put("country_code", new BaseDialog.Column(0, "country_code", "TEXT", null, false, 1));
        linkedHashMap3.put("service_desc", new BaseDialog.Column(0, "service_desc", "TEXT", null, false, 1));
        linkedHashMap3.put("deleted", new BaseDialog.Column(0, "deleted", "INTEGER", null, false, 1));
        linkedHashMap3.put("show_type", new BaseDialog.Column(0, "show_type", "INTEGER", null, false, 1));
        linkedHashMap3.put("category_id", new BaseDialog.Column(0, "category_id", "INTEGER", null, false, 1));
        linkedHashMap3.put("order_num", new BaseDialog.Column(0, "order_num", "INTEGER", null, false, 1));
        linkedHashMap3.put("tel_no", new BaseDialog.Column(0, "tel_no", "TEXT", null, false, 1));
        linkedHashMap3.put("version", new BaseDialog.Column(0, "version", "INTEGER", null, false, 1));
        linkedHashMap3.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap3.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap3.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap3.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap3.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap3.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap3.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys3 = h0_2.j(linkedHashMap3, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        baseDialog5 = new BaseDialog("ServiceEntity", linkedHashMap3, foreignKeys3, linkedHashSet3);
        baseDialog6 = BaseDialog.Reader.read(db, "ServiceEntity");
        if (!baseDialog5.equals(baseDialog6)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("ServiceEntity(com.obvavo.contact.elbelio.db.models.ServiceEntity).\n Expected:\n", baseDialog5, "\n Found:\n", baseDialog6));
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("id", new BaseDialog.Column(1, "id", "TEXT", null, true, 1));
        linkedHashMap4.put("country_code", new BaseDialog.Column(0, "country_code", "TEXT", null, false, 1));
        linkedHashMap4.put("tel_no", new BaseDialog.Column(0, "tel_no", "TEXT", null, false, 1));
        linkedHashMap4.put("mark_type", new BaseDialog.Column(0, "mark_type", "INTEGER", null, false, 1));
        linkedHashMap4.put("block_level", new BaseDialog.Column(0, "block_level", "INTEGER", null, false, 1));
        linkedHashMap4.put("mark_count", new BaseDialog.Column(0, "mark_count", "INTEGER", null, false, 1));
        linkedHashMap4.put("version", new BaseDialog.Column(0, "version", "INTEGER", null, false, 1));
        linkedHashMap4.put("deleted", new BaseDialog.Column(0, "deleted", "INTEGER", null, false, 1));
        linkedHashMap4.put("verified", new BaseDialog.Column(0, "verified", "INTEGER", null, true, 1));
        linkedHashMap4.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap4.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap4.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap4.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap4.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap4.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap4.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys4 = h0_2.j(linkedHashMap4, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        // Non-unique ascending index entries. Their names must match the ones created on lines 44
        // and 45, or validation fails even when the columns agree.
        linkedHashSet4.add(new BaseDialog.Index("index_nuisance_entity_140_country_code", LocalRingtoneViewModel.listOf("country_code"), LocalRingtoneViewModel.listOf("ASC"), false));
        linkedHashSet4.add(new BaseDialog.Index("index_nuisance_entity_140_tel_no", LocalRingtoneViewModel.listOf("tel_no"), LocalRingtoneViewModel.listOf("ASC"), false));
        // nuisance_entity_140 and NuisanceEntity have identical columns. They differ only in table
        // and index names, so each is validated on its own.
        baseDialog7 = new BaseDialog("nuisance_entity_140", linkedHashMap4, foreignKeys4, linkedHashSet4);
        baseDialog8 = BaseDialog.Reader.read(db, "nuisance_entity_140");
        if (!baseDialog7.equals(baseDialog8)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("nuisance_entity_140(com.obvavo.contact.elbelio.db.models.NuisanceEntity140).\n Expected:\n", baseDialog7, "\n Found:\n", baseDialog8));
        }
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        linkedHashMap5.put("phone", new BaseDialog.Column(0, "phone", "TEXT", null, true, 1));
        linkedHashMap5.put("countryCode", new BaseDialog.Column(0, "countryCode", "INTEGER", null, true, 1));
        linkedHashMap5.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, false, 1));
        linkedHashMap5.put("searchStatus", new BaseDialog.Column(0, "searchStatus", "INTEGER", null, false, 1));
        linkedHashMap5.put("remarkStr", new BaseDialog.Column(0, "remarkStr", "TEXT", null, false, 1));
        linkedHashMap5.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap5.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap5.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap5.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap5.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap5.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap5.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys5 = h0_2.j(linkedHashMap5, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        baseDialog9 = new BaseDialog("PhoneIdentifyEntity", linkedHashMap5, foreignKeys5, linkedHashSet5);
        baseDialog10 = BaseDialog.Reader.read(db, "PhoneIdentifyEntity");
        if (!baseDialog9.equals(baseDialog10)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("PhoneIdentifyEntity(com.obvavo.contact.elbelio.db.models.PhoneIdentifyEntity).\n Expected:\n", baseDialog9, "\n Found:\n", baseDialog10));
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("id", new BaseDialog.Column(1, "id", "TEXT", null, true, 1));
        linkedHashMap6.put("country_code", new BaseDialog.Column(0, "country_code", "TEXT", null, false, 1));
        linkedHashMap6.put("tel_no", new BaseDialog.Column(0, "tel_no", "TEXT", null, false, 1));
        linkedHashMap6.put("mark_type", new BaseDialog.Column(0, "mark_type", "INTEGER", null, false, 1));
        linkedHashMap6.put("block_level", new BaseDialog.Column(0, "block_level", "INTEGER", null, false, 1));
        linkedHashMap6.put("mark_count", new BaseDialog.Column(0, "mark_count", "INTEGER", null, false, 1));
        linkedHashMap6.put("version", new BaseDialog.Column(0, "version", "INTEGER", null, false, 1));
        linkedHashMap6.put("deleted", new BaseDialog.Column(0, "deleted", "INTEGER", null, false, 1));
        linkedHashMap6.put("verified", new BaseDialog.Column(0, "verified", "INTEGER", null, true, 1));
        linkedHashMap6.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap6.put("createData", new BaseDialog.Column(0, "createData", "INTEGER", null, true, 1));
        linkedHashMap6.put("updateDate", new BaseDialog.Column(0, "updateDate", "INTEGER", null, true, 1));
        linkedHashMap6.put("attribute1", new BaseDialog.Column(0, "attribute1", "TEXT", null, true, 1));
        linkedHashMap6.put("attribute2", new BaseDialog.Column(0, "attribute2", "TEXT", null, true, 1));
        linkedHashMap6.put("attribute3", new BaseDialog.Column(0, "attribute3", "TEXT", null, true, 1));
        linkedHashMap6.put("attribute4", new BaseDialog.Column(0, "attribute4", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys6 = h0_2.j(linkedHashMap6, "attribute5", new BaseDialog.Column(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        // Index names must match lines 48 and 49.
        linkedHashSet6.add(new BaseDialog.Index("index_NuisanceEntity_country_code", LocalRingtoneViewModel.listOf("country_code"), LocalRingtoneViewModel.listOf("ASC"), false));
        linkedHashSet6.add(new BaseDialog.Index("index_NuisanceEntity_tel_no", LocalRingtoneViewModel.listOf("tel_no"), LocalRingtoneViewModel.listOf("ASC"), false));
        baseDialog11 = new BaseDialog("NuisanceEntity", linkedHashMap6, foreignKeys6, linkedHashSet6);
        baseDialog12 = BaseDialog.Reader.read(db, "NuisanceEntity");
        if (!baseDialog11.equals(baseDialog12)) {
            // The class name in the text only labels the error message. It does not affect the
            // comparison.
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("NuisanceEntity(com.obvavo.contact.elbelio.db.models.old.NuisanceEntity).\n Expected:\n", baseDialog11, "\n Found:\n", baseDialog12));
        }
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        // call_histories.id is AUTOINCREMENT without NOT NULL on line 50, so here it is the
        // primary key with the not-null flag false.
        linkedHashMap7.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        linkedHashMap7.put("phoneNumber", new BaseDialog.Column(0, "phoneNumber", "TEXT", null, true, 1));
        linkedHashMap7.put("name", new BaseDialog.Column(0, "name", "TEXT", null, true, 1));
        linkedHashMap7.put("photoUri", new BaseDialog.Column(0, "photoUri", "TEXT", null, true, 1));
        linkedHashMap7.put("startTS", new BaseDialog.Column(0, "startTS", "INTEGER", null, true, 1));
        linkedHashMap7.put("duration", new BaseDialog.Column(0, "duration", "INTEGER", null, true, 1));
        linkedHashMap7.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, true, 1));
        linkedHashMap7.put("simID", new BaseDialog.Column(0, "simID", "INTEGER", null, true, 1));
        linkedHashMap7.put("specificNumber", new BaseDialog.Column(0, "specificNumber", "TEXT", null, true, 1));
        linkedHashMap7.put("specificType", new BaseDialog.Column(0, "specificType", "TEXT", null, true, 1));
        linkedHashMap7.put("isUnknownNumber", new BaseDialog.Column(0, "isUnknownNumber", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeys7 = h0_2.j(linkedHashMap7, "isContact", new BaseDialog.Column(0, "isContact", "INTEGER", null, false, 1));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        // A unique index on the primary key column. The DDL on line 51 creates it, so it must stay
        // in both places for the comparison to match.
        linkedHashSet7.add(new BaseDialog.Index("index_call_histories_id", LocalRingtoneViewModel.listOf("id"), LocalRingtoneViewModel.listOf("ASC"), true));
        baseDialog13 = new BaseDialog("call_histories", linkedHashMap7, foreignKeys7, linkedHashSet7);
        BaseDialog found2 = BaseDialog.Reader.read(db, "call_histories");
        if (!baseDialog13.equals(found2)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("call_histories(com.obvavo.contact.elbelio.db.models.old.CallHistory).\n Expected:\n", baseDialog13, "\n Found:\n", found2));
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        linkedHashMap8.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        linkedHashMap8.put("prefix", new BaseDialog.Column(0, "prefix", "TEXT", null, true, 1));
        linkedHashMap8.put("first_name", new BaseDialog.Column(0, "first_name", "TEXT", null, true, 1));
        linkedHashMap8.put("middle_name", new BaseDialog.Column(0, "middle_name", "TEXT", null, true, 1));
        linkedHashMap8.put("surname", new BaseDialog.Column(0, "surname", "TEXT", null, true, 1));
        linkedHashMap8.put("suffix", new BaseDialog.Column(0, "suffix", "TEXT", null, true, 1));
        linkedHashMap8.put("nickname", new BaseDialog.Column(0, "nickname", "TEXT", null, true, 1));
        linkedHashMap8.put("photo", new BaseDialog.Column(0, "photo", "BLOB", null, false, 1));
        linkedHashMap8.put("photo_uri", new BaseDialog.Column(0, "photo_uri", "TEXT", null, true, 1));
        linkedHashMap8.put("phone_numbers", new BaseDialog.Column(0, "phone_numbers", "TEXT", null, true, 1));
        linkedHashMap8.put("emails", new BaseDialog.Column(0, "emails", "TEXT", null, true, 1));
        linkedHashMap8.put("events", new BaseDialog.Column(0, "events", "TEXT", null, true, 1));
        linkedHashMap8.put("starred", new BaseDialog.Column(0, "starred", "INTEGER", null, true, 1));
        linkedHashMap8.put("addresses", new BaseDialog.Column(0, "addresses", "TEXT", null, true, 1));
        linkedHashMap8.put("notes", new BaseDialog.Column(0, "notes", "TEXT", null, true, 1));
        linkedHashMap8.put("groups", new BaseDialog.Column(0, "groups", "TEXT", null, true, 1));
        linkedHashMap8.put("company", new BaseDialog.Column(0, "company", "TEXT", null, true, 1));
        linkedHashMap8.put("job_position", new BaseDialog.Column(0, "job_position", "TEXT", null, true, 1));
        linkedHashMap8.put("websites", new BaseDialog.Column(0, "websites", "TEXT", null, true, 1));
        linkedHashMap8.put("ims", new BaseDialog.Column(0, "ims", "TEXT", null, true, 1));
        linkedHashMap8.put("ringtone", new BaseDialog.Column(0, "ringtone", "TEXT", null, false, 1));
        LinkedHashSet foreignKeys8 = h0_2.j(linkedHashMap8, "contact_id", new BaseDialog.Column(0, "contact_id", "INTEGER", null, false, 1));
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        linkedHashSet8.add(new BaseDialog.Index("index_contacts_id", LocalRingtoneViewModel.listOf("id"), LocalRingtoneViewModel.listOf("ASC"), true));
        BaseDialog baseDialog14 = new BaseDialog("contacts", linkedHashMap8, foreignKeys8, linkedHashSet8);
        BaseDialog found3 = BaseDialog.Reader.read(db, "contacts");
        if (!baseDialog14.equals(found3)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("contacts(com.obvavo.contact.elbelio.db.models.old.Contact).\n Expected:\n", baseDialog14, "\n Found:\n", found3));
        }
        LinkedHashMap linkedHashMap9 = new LinkedHashMap();
        linkedHashMap9.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        linkedHashMap9.put("title", new BaseDialog.Column(0, "title", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys9 = h0_2.j(linkedHashMap9, "contacts_count", new BaseDialog.Column(0, "contacts_count", "INTEGER", null, true, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        linkedHashSet9.add(new BaseDialog.Index("index_groups_id", LocalRingtoneViewModel.listOf("id"), LocalRingtoneViewModel.listOf("ASC"), true));
        BaseDialog baseDialog15 = new BaseDialog("groups", linkedHashMap9, foreignKeys9, linkedHashSet9);
        BaseDialog found4 = BaseDialog.Reader.read(db, "groups");
        if (!baseDialog15.equals(found4)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("groups(com.obvavo.contact.elbelio.db.models.old.Group).\n Expected:\n", baseDialog15, "\n Found:\n", found4));
        }
        LinkedHashMap linkedHashMap10 = new LinkedHashMap();
        linkedHashMap10.put("thread_id", new BaseDialog.Column(1, "thread_id", "INTEGER", null, true, 1));
        linkedHashMap10.put("snippet", new BaseDialog.Column(0, "snippet", "TEXT", null, true, 1));
        linkedHashMap10.put("date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        linkedHashMap10.put("read", new BaseDialog.Column(0, "read", "INTEGER", null, true, 1));
        linkedHashMap10.put("title", new BaseDialog.Column(0, "title", "TEXT", null, true, 1));
        linkedHashMap10.put("photo_uri", new BaseDialog.Column(0, "photo_uri", "TEXT", null, true, 1));
        linkedHashMap10.put("is_group_conversation", new BaseDialog.Column(0, "is_group_conversation", "INTEGER", null, true, 1));
        linkedHashMap10.put("phone_number", new BaseDialog.Column(0, "phone_number", "TEXT", null, true, 1));
        linkedHashMap10.put("is_scheduled", new BaseDialog.Column(0, "is_scheduled", "INTEGER", null, true, 1));
        linkedHashMap10.put("uses_custom_title", new BaseDialog.Column(0, "uses_custom_title", "INTEGER", null, true, 1));
        linkedHashMap10.put("archived", new BaseDialog.Column(0, "archived", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeys10 = h0_2.j(linkedHashMap10, "star", new BaseDialog.Column(0, "star", "INTEGER", null, false, 1));
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        linkedHashSet10.add(new BaseDialog.Index("index_conversations_thread_id", LocalRingtoneViewModel.listOf("thread_id"), LocalRingtoneViewModel.listOf("ASC"), true));
        BaseDialog baseDialog16 = new BaseDialog("conversations", linkedHashMap10, foreignKeys10, linkedHashSet10);
        BaseDialog found5 = BaseDialog.Reader.read(db, "conversations");
        if (!baseDialog16.equals(found5)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("conversations(com.obvavo.contact.elbelio.db.models.old.Conversation).\n Expected:\n", baseDialog16, "\n Found:\n", found5));
        }
        LinkedHashMap linkedHashMap11 = new LinkedHashMap();
        linkedHashMap11.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        linkedHashMap11.put("message_id", new BaseDialog.Column(0, "message_id", "INTEGER", null, true, 1));
        linkedHashMap11.put("uri_string", new BaseDialog.Column(0, "uri_string", "TEXT", null, true, 1));
        linkedHashMap11.put("mimetype", new BaseDialog.Column(0, "mimetype", "TEXT", null, true, 1));
        linkedHashMap11.put("width", new BaseDialog.Column(0, "width", "INTEGER", null, true, 1));
        linkedHashMap11.put("height", new BaseDialog.Column(0, "height", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeys11 = h0_2.j(linkedHashMap11, "filename", new BaseDialog.Column(0, "filename", "TEXT", null, true, 1));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        // Unique index flag true, matching the UNIQUE index on line 59.
        linkedHashSet11.add(new BaseDialog.Index("index_attachments_message_id", LocalRingtoneViewModel.listOf("message_id"), LocalRingtoneViewModel.listOf("ASC"), true));
        BaseDialog baseDialog17 = new BaseDialog("attachments", linkedHashMap11, foreignKeys11, linkedHashSet11);
        BaseDialog found6 = BaseDialog.Reader.read(db, "attachments");
        if (!baseDialog17.equals(found6)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("attachments(com.obvavo.contact.elbelio.db.models.old.Attachment).\n Expected:\n", baseDialog17, "\n Found:\n", found6));
        }
        LinkedHashMap linkedHashMap12 = new LinkedHashMap();
        linkedHashMap12.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        linkedHashMap12.put("text", new BaseDialog.Column(0, "text", "TEXT", null, true, 1));
        // This value is passed as the third constructor argument, just like the foreignKeys values
        // of the other tables.
        LinkedHashSet linkedHashSet12 = h0_2.j(linkedHashMap12, "attachments", new BaseDialog.Column(0, "attachments", "TEXT", null, true, 1));
        // No index is expected on message_attachments.
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        BaseDialog baseDialog18 = new BaseDialog("message_attachments", linkedHashMap12, linkedHashSet12, linkedHashSet13);
        BaseDialog found7 = BaseDialog.Reader.read(db, "message_attachments");
        if (!baseDialog18.equals(found7)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("message_attachments(com.obvavo.contact.elbelio.db.models.old.MessageAttachment).\n Expected:\n", baseDialog18, "\n Found:\n", found7));
        }
        LinkedHashMap linkedHashMap13 = new LinkedHashMap();
        linkedHashMap13.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        linkedHashMap13.put("body", new BaseDialog.Column(0, "body", "TEXT", null, true, 1));
        linkedHashMap13.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, true, 1));
        linkedHashMap13.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        linkedHashMap13.put("participants", new BaseDialog.Column(0, "participants", "TEXT", null, true, 1));
        linkedHashMap13.put("date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        linkedHashMap13.put("read", new BaseDialog.Column(0, "read", "INTEGER", null, true, 1));
        linkedHashMap13.put("thread_id", new BaseDialog.Column(0, "thread_id", "INTEGER", null, true, 1));
        linkedHashMap13.put("is_mms", new BaseDialog.Column(0, "is_mms", "INTEGER", null, true, 1));
        linkedHashMap13.put("attachment", new BaseDialog.Column(0, "attachment", "TEXT", null, false, 1));
        linkedHashMap13.put("sender_phone_number", new BaseDialog.Column(0, "sender_phone_number", "TEXT", null, true, 1));
        linkedHashMap13.put("sender_name", new BaseDialog.Column(0, "sender_name", "TEXT", null, true, 1));
        linkedHashMap13.put("sender_photo_uri", new BaseDialog.Column(0, "sender_photo_uri", "TEXT", null, true, 1));
        linkedHashMap13.put("subscription_id", new BaseDialog.Column(0, "subscription_id", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeys12 = h0_2.j(linkedHashMap13, "is_scheduled", new BaseDialog.Column(0, "is_scheduled", "INTEGER", null, true, 1));
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        BaseDialog baseDialog19 = new BaseDialog("messages", linkedHashMap13, foreignKeys12, linkedHashSet14);
        BaseDialog found8 = BaseDialog.Reader.read(db, "messages");
        if (!baseDialog19.equals(found8)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("messages(com.obvavo.contact.elbelio.db.models.old.Message).\n Expected:\n", baseDialog19, "\n Found:\n", found8));
        }
        LinkedHashMap linkedHashMap14 = new LinkedHashMap();
        linkedHashMap14.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeys13 = h0_2.j(linkedHashMap14, "deleted_ts", new BaseDialog.Column(0, "deleted_ts", "INTEGER", null, true, 1));
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        // The unique flag must stay true to match line 63.
        linkedHashSet15.add(new BaseDialog.Index("index_recycle_bin_messages_id", LocalRingtoneViewModel.listOf("id"), LocalRingtoneViewModel.listOf("ASC"), true));
        BaseDialog baseDialog20 = new BaseDialog("recycle_bin_messages", linkedHashMap14, foreignKeys13, linkedHashSet15);
        BaseDialog found9 = BaseDialog.Reader.read(db, "recycle_bin_messages");
        if (!baseDialog20.equals(found9)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("recycle_bin_messages(com.obvavo.contact.elbelio.db.models.old.RecycleBinMessage).\n Expected:\n", baseDialog20, "\n Found:\n", found9));
        }
        LinkedHashMap linkedHashMap15 = new LinkedHashMap();
        linkedHashMap15.put("thread_id", new BaseDialog.Column(1, "thread_id", "INTEGER", null, true, 1));
        linkedHashMap15.put("body", new BaseDialog.Column(0, "body", "TEXT", null, true, 1));
        LinkedHashSet foreignKeys14 = h0_2.j(linkedHashMap15, "date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        BaseDialog baseDialog21 = new BaseDialog("drafts", linkedHashMap15, foreignKeys14, linkedHashSet16);
        BaseDialog found10 = BaseDialog.Reader.read(db, "drafts");
        if (!baseDialog21.equals(found10)) {
            return new ServerRingtoneViewModel.ValidationResult(false, StringUtils.concat("drafts(com.obvavo.contact.elbelio.db.models.old.Draft).\n Expected:\n", baseDialog21, "\n Found:\n", found10));
        }
        // Every table matched, so success carries no message.
        return new ServerRingtoneViewModel.ValidationResult(true, null);
    }
}
