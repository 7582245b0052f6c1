/*
 * Runs the version 2 table and index statements one after another on the given connection through
 * SQLite.execSQL. Each CREATE INDEX comes right after the table it covers, because an index needs
 * its table to exist already. Nothing is dropped or copied, so rows already in the file stay as
 * they are. The later migrations then alter these tables.
 */
package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * First step of AppDatabase's chain (version 1 to 2). It brings in, where missing, every table of
 * the version 2 schema: the shapes the later steps start from (ServiceEntity without its three
 * later columns, conversations without star, contacts without contact_id, call_histories without
 * isContact). IF NOT EXISTS leaves tables a version 1 file already holds untouched.
 */
public final class InitialMigration extends Migration {
    /**
     * The caller passes the version pair; Room picks this step only when the pair lies on the
     * upgrade path from the file's version.
     */
    public InitialMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * If a statement throws, the exception leaves migrate and the statements after it do not run.
     */
    @Override
    public final void migrate(SQLiteConnection db) {
        // The attribute1 to attribute5 columns are NOT NULL with no default, so every insert must
        // supply them, even as empty text. Of the INTEGER columns here, only blockType accepts
        // null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `BlockNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `blockType` INTEGER, `blockStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `MarkNumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromType` INTEGER NOT NULL, `phones` TEXT NOT NULL, `markType` INTEGER NOT NULL, `markNum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // The id is caller-supplied text, not a generated number, so rows are keyed by whatever
        // string the writer provides.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ServiceEntity` (`id` TEXT NOT NULL, `type` INTEGER, `service_name` TEXT, `country_code` TEXT, `service_desc` TEXT, `deleted` INTEGER, `tel_no` TEXT, `version` INTEGER, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `NuisanceEntity` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // IF NOT EXISTS on the indexes matches the tables, so running this step on a file that
        // already has them changes nothing.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_country_code` ON `NuisanceEntity` (`country_code`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_tel_no` ON `NuisanceEntity` (`tel_no`)");
        // Unlike BlockNumEntity, id is not declared NOT NULL, but inserting a null id still makes
        // SQLite assign the next rowid.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `call_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `isUnknownNumber` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_histories_id` ON `call_histories` (`id`)");
        // Only photo and ringtone accept null; every other text column must be given a value on
        // insert.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `photo_uri` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `notes` TEXT NOT NULL, `groups` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_id` ON `contacts` (`id`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `contacts_count` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_id` ON `groups` (`id`)");
        // The thread_id comes from the writer, not from AUTOINCREMENT, so there is exactly one row
        // per thread.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        // This unique index allows at most one attachments row per message_id; a second insert
        // with the same message_id fails on the constraint.
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)");
        // Here and in messages the id is a plain INTEGER primary key set by the writer, so reusing
        // an id conflicts with the existing row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The row holds only an id and the deletion time, one row per id.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recycle_bin_messages_id` ON `recycle_bin_messages` (`id`)");
        // Drafts keep one row per thread_id; saving a second draft for the same thread conflicts
        // unless the insert replaces the first.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
    }
}
