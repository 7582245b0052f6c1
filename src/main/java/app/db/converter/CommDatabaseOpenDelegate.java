/*
 * Supplies Room's open delegate for a version 1 schema of nine tables. createAllTables builds the
 * tables with their unique indices and records the identity hash in room_master_table, and
 * dropAllTables removes the nine tables. onValidateSchema builds the expected TableInfo for each
 * table and compares it with what SQLite reports for the live table. The delegate keeps the owning
 * database implementation only so onOpen can start its invalidation tracker. Validation walks the
 * tables in a fixed order and returns at the first mismatch, so a failure result describes exactly
 * one table.
 */
package app.db.converter;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;


import com.obvavo.contact.elbelio.db.CommDatabase_Impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops and validates the tables of the communication database.
 */
public final class CommDatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * Set once by the constructor and read only in onOpen, where it receives each opened
     * connection for invalidation tracking.
     */
    public final CommDatabase_Impl database;

    public CommDatabaseOpenDelegate(CommDatabase_Impl databaseImpl) {
        // The first argument is schema version 1, and the first hash must equal the string that
        // createAllTables writes into room_master_table. If either hash changes without the other,
        // Room sees a stored identity that does not match this delegate.
        super(1, "075f9a974fe23272f66de7ad4bc40312", "0af7d6d671b70993ec0bcff5e8c4e95d");
        this.database = databaseImpl;
    }

    @Override
    public final void createAllTables(SQLiteConnection database) {
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so SQLite reports
        // it as nullable. For the same reason, the validation entry for this id expects notNull
        // false. Every other column here is NOT NULL and validates as notNull true.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `call_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `isUnknownNumber` INTEGER NOT NULL, `isContact` INTEGER NOT NULL)");
        // This unique index on id is listed again in the expected indices during validation.
        // Removing it here without removing that entry makes every later open fail validation for
        // call_histories.
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_histories_id` ON `call_histories` (`id`)");
        // Only photo, ringtone and contact_id lack NOT NULL. These are the three contacts columns
        // that validation expects as nullable, so changing any constraint here means changing the
        // matching TableInfo.Column too.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `photo_uri` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `notes` TEXT NOT NULL, `groups` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `contact_id` INTEGER)");
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_id` ON `contacts` (`id`)");
        // The table name is quoted in backticks like every identifier here. The contacts table
        // also has a column named `groups`, which is unrelated to this table by any constraint.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `contacts_count` INTEGER NOT NULL)");
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_id` ON `groups` (`id`)");
        // thread_id is a declared NOT NULL primary key without AUTOINCREMENT, so rows must bring
        // their own thread id. Inserting a second row with the same thread_id violates the key.
        // star is the only nullable column.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `star` INTEGER, PRIMARY KEY(`thread_id`))");
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)");
        // The index is unique on message_id, not on id, so at most one attachments row can exist
        // per message_id. A second insert for the same message fails the UNIQUE constraint unless
        // the insert uses a conflict strategy.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)");
        // This table has no secondary index, so its expected index set in validation stays empty.
        // id is supplied by the caller because there is no AUTOINCREMENT.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only attachment may be null. id is a plain NOT NULL primary key, so message ids come
        // from the caller, and thread_id carries no index or foreign key.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per message id with the time it was deleted. The unique index on id is
        // also expected by validation.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recycle_bin_messages_id` ON `recycle_bin_messages` (`id`)");
        // Keyed by thread_id, so a thread has at most one draft row. This table has no secondary
        // index.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        // room_master_table is created here but is not dropped by dropAllTables, so the stored
        // identity survives a drop.
        SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps the table at a single row. Each
        // create overwrites that row with this delegate's identity hash.
        SQLite.execSQL(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '075f9a974fe23272f66de7ad4bc40312')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection database) {
        // The nine tables declare no foreign keys, so the drop order does not matter. SQLite drops
        // each table's indices along with the table, so no DROP INDEX statements are needed.
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `call_histories`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `contacts`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `groups`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `conversations`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `attachments`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `message_attachments`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `messages`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `recycle_bin_messages`");
        SQLite.execSQL(database, "DROP TABLE IF EXISTS `drafts`");
    }

    /**
     * Nothing runs before a migration step. Any preparation a migration needs has to live in the
     * migration itself.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection database){}


    /**
     * Hands the open connection to the owning database's invalidation tracker; nothing else runs
     * when the database opens.
     */
    @Override
    public final void onOpen(SQLiteConnection database) {
        this.database.initInvalidationTracker(database);
    }


    /**
     * Left empty, so a freshly created database contains only the empty tables and the master row
     * from createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection database) {
    }

    /**
     * Runs after any migration step through DBUtil.dropFtsSyncTriggers with the same
     * connection.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection database) {
        DBUtil.dropFtsSyncTriggers(database);
    }


    /**
     * Checks each table in turn by building the expected columns, foreign keys and indices,
     * reading the live table with TableInfo.read, and comparing the two with equals. Each
     * TableInfo.Column lists the name, declared type, notNull flag, primary key position (1 for
     * the key column, 0 otherwise) and a null default value. The first mismatch returns a failed
     * ValidationResult, and only a full pass reaches the success result at the end.
     */
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection database) {
        // Map equality does not depend on insertion order, so the order of put calls does not
        // affect whether validation passes. Each key must equal the column name exactly.
        Map callHistoriesColumns = new LinkedHashMap();
        // notNull is false here because the CREATE statement omits NOT NULL on the autoincrement
        // key, and primary key position 1 marks it as the only key column.
        callHistoriesColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        callHistoriesColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        callHistoriesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        callHistoriesColumns.put("photoUri", new TableInfo.Column("photoUri", "TEXT", true, 0, null, 1));
        callHistoriesColumns.put("startTS", new TableInfo.Column("startTS", "INTEGER", true, 0, null, 1));
        callHistoriesColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        callHistoriesColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        callHistoriesColumns.put("simID", new TableInfo.Column("simID", "INTEGER", true, 0, null, 1));
        callHistoriesColumns.put("specificNumber", new TableInfo.Column("specificNumber", "TEXT", true, 0, null, 1));
        callHistoriesColumns.put("specificType", new TableInfo.Column("specificType", "TEXT", true, 0, null, 1));
        callHistoriesColumns.put("isUnknownNumber", new TableInfo.Column("isUnknownNumber", "INTEGER", true, 0, null, 1));
        callHistoriesColumns.put("isContact", new TableInfo.Column("isContact", "INTEGER", true, 0, null, 1));

        // Stays empty because the table declares no foreign keys. Adding a REFERENCES clause to
        // the CREATE statement requires a matching entry here, or validation fails.
        Set callHistoriesForeignKeys = new LinkedHashSet();
        Set callHistoriesIndices = new LinkedHashSet();
        // Describes a unique index named index_call_histories_id on the single column id in
        // ascending order. The name, uniqueness and column must all match the CREATE INDEX
        // statement.
        callHistoriesIndices.add(new TableInfo.Index("index_call_histories_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));

        TableInfo callHistoriesExpected = new TableInfo("call_histories", callHistoriesColumns, callHistoriesForeignKeys, callHistoriesIndices);
        // Reads the columns, foreign keys and indices from the live database. If the table is
        // absent or differs in any column, the result cannot equal the expected description.
        TableInfo callHistoriesFound = TableInfo.read(database, "call_histories");
        if (!callHistoriesExpected.equals(callHistoriesFound)) {
            // The message names the table and its entity class, then prints both descriptions so
            // the differing field can be seen. Returning here skips the checks for all later
            // tables.
            return new ValidationResult(false, "call_histories(com.obvavo.contact.elbelio.db.models.comm.CommCallHistory).\n Expected:\n" + callHistoriesExpected + "\n Found:\n" + callHistoriesFound);
        }
        Map contactsColumns = new LinkedHashMap();
        contactsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        contactsColumns.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        contactsColumns.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        contactsColumns.put("middle_name", new TableInfo.Column("middle_name", "TEXT", true, 0, null, 1));
        contactsColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
        contactsColumns.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        contactsColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        // photo is the only BLOB column in the schema and is nullable, matching the CREATE
        // statement with no NOT NULL.
        contactsColumns.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
        contactsColumns.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", true, 0, null, 1));
        contactsColumns.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", true, 0, null, 1));
        contactsColumns.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        contactsColumns.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        contactsColumns.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        contactsColumns.put("addresses", new TableInfo.Column("addresses", "TEXT", true, 0, null, 1));
        contactsColumns.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        contactsColumns.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, 1));
        contactsColumns.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        contactsColumns.put("job_position", new TableInfo.Column("job_position", "TEXT", true, 0, null, 1));
        contactsColumns.put("websites", new TableInfo.Column("websites", "TEXT", true, 0, null, 1));
        contactsColumns.put("ims", new TableInfo.Column("ims", "TEXT", true, 0, null, 1));
        contactsColumns.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, 1));
        // ringtone and contact_id are nullable in the CREATE statement, so both expect notNull
        // false.
        contactsColumns.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", false, 0, null, 1));
        Set contactsForeignKeys = new LinkedHashSet();
        Set contactsIndices = new LinkedHashSet();
        contactsIndices.add(new TableInfo.Index("index_contacts_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));

        TableInfo contactsExpected = new TableInfo("contacts", contactsColumns, contactsForeignKeys, contactsIndices);
        TableInfo contactsFound = TableInfo.read(database, "contacts");
        if (!contactsExpected.equals(contactsFound)) {
            return new ValidationResult(false, "contacts(com.obvavo.contact.elbelio.db.models.comm.CommContact).\n Expected:\n" + contactsExpected + "\n Found:\n" + contactsFound);
        }
        Map groupsColumns = new LinkedHashMap();
        groupsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        groupsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        groupsColumns.put("contacts_count", new TableInfo.Column("contacts_count", "INTEGER", true, 0, null, 1));
        Set groupsForeignKeys = new LinkedHashSet();
        Set groupsIndices = new LinkedHashSet();
        groupsIndices.add(new TableInfo.Index("index_groups_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));


        TableInfo groupsExpected = new TableInfo("groups", groupsColumns, groupsForeignKeys, groupsIndices);
        TableInfo groupsFound = TableInfo.read(database, "groups");
        if (!groupsExpected.equals(groupsFound)) {
            return new ValidationResult(false, "groups(com.obvavo.contact.elbelio.db.models.comm.CommGroup).\n Expected:\n" + groupsExpected + "\n Found:\n" + groupsFound);
        }
        Map conversationsColumns = new LinkedHashMap();
        // Unlike the autoincrement keys, thread_id is declared NOT NULL, so it validates with
        // notNull true and primary key position 1.
        conversationsColumns.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        conversationsColumns.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
        conversationsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        conversationsColumns.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", true, 0, null, 1));
        conversationsColumns.put("is_group_conversation", new TableInfo.Column("is_group_conversation", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        conversationsColumns.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("uses_custom_title", new TableInfo.Column("uses_custom_title", "INTEGER", true, 0, null, 1));
        conversationsColumns.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        // star is the one conversations column without NOT NULL, so it expects notNull false.
        conversationsColumns.put("star", new TableInfo.Column("star", "INTEGER", false, 0, null, 1));
        Set conversationsForeignKeys = new LinkedHashSet();
        Set conversationsIndices = new LinkedHashSet();
        conversationsIndices.add(new TableInfo.Index("index_conversations_thread_id", true, Collections.singletonList("thread_id"), Collections.singletonList("ASC")));

        TableInfo conversationsExpected = new TableInfo("conversations", conversationsColumns, conversationsForeignKeys, conversationsIndices);
        TableInfo conversationsFound = TableInfo.read(database, "conversations");
        if (!conversationsExpected.equals(conversationsFound)) {
            return new ValidationResult(false, "conversations(com.obvavo.contact.elbelio.db.models.comm.CommConversation).\n Expected:\n" + conversationsExpected + "\n Found:\n" + conversationsFound);
        }
        Map attachmentsColumns = new LinkedHashMap();
        attachmentsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        attachmentsColumns.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        attachmentsColumns.put("uri_string", new TableInfo.Column("uri_string", "TEXT", true, 0, null, 1));
        attachmentsColumns.put("mimetype", new TableInfo.Column("mimetype", "TEXT", true, 0, null, 1));
        attachmentsColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        attachmentsColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        attachmentsColumns.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        Set attachmentsForeignKeys = new LinkedHashSet();
        Set attachmentsIndices = new LinkedHashSet();
        // The expected unique index is on message_id, mirroring the CREATE INDEX statement, not on
        // the primary key.
        attachmentsIndices.add(new TableInfo.Index("index_attachments_message_id", true, Collections.singletonList("message_id"), Collections.singletonList("ASC")));

        TableInfo attachmentsExpected = new TableInfo("attachments", attachmentsColumns, attachmentsForeignKeys, attachmentsIndices);
        TableInfo attachmentsFound = TableInfo.read(database, "attachments");
        if (!attachmentsExpected.equals(attachmentsFound)) {
            return new ValidationResult(false, "attachments(com.obvavo.contact.elbelio.db.models.comm.CommAttachment).\n Expected:\n" + attachmentsExpected + "\n Found:\n" + attachmentsFound);
        }
        Map messageAttachmentsColumns = new LinkedHashMap();
        // The key is declared NOT NULL without AUTOINCREMENT, so notNull is true.
        messageAttachmentsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        messageAttachmentsColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        messageAttachmentsColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        Set messageAttachmentsForeignKeys = new LinkedHashSet();
        // The set is left empty because createAllTables creates no index on this table.
        Set messageAttachmentsIndices = new LinkedHashSet();

        TableInfo messageAttachmentsExpected = new TableInfo("message_attachments", messageAttachmentsColumns, messageAttachmentsForeignKeys, messageAttachmentsIndices);
        TableInfo messageAttachmentsFound = TableInfo.read(database, "message_attachments");
        if (!messageAttachmentsExpected.equals(messageAttachmentsFound)) {
            return new ValidationResult(false, "message_attachments(com.obvavo.contact.elbelio.db.models.comm.CommMessageAttachment).\n Expected:\n" + messageAttachmentsExpected + "\n Found:\n" + messageAttachmentsFound);
        }
        Map messagesColumns = new LinkedHashMap();
        messagesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        messagesColumns.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        messagesColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        messagesColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        messagesColumns.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, 1));
        messagesColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        messagesColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        messagesColumns.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        messagesColumns.put("is_mms", new TableInfo.Column("is_mms", "INTEGER", true, 0, null, 1));
        // attachment is the only nullable messages column. The other fourteen validate as notNull
        // true.
        messagesColumns.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        messagesColumns.put("sender_phone_number", new TableInfo.Column("sender_phone_number", "TEXT", true, 0, null, 1));
        messagesColumns.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, 1));
        messagesColumns.put("sender_photo_uri", new TableInfo.Column("sender_photo_uri", "TEXT", true, 0, null, 1));
        messagesColumns.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, 1));
        messagesColumns.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, 1));
        Set messagesForeignKeys = new LinkedHashSet();
        // messages has no secondary index in createAllTables, so the expected index set is empty.
        Set messagesIndices = new LinkedHashSet();

        TableInfo messagesExpected = new TableInfo("messages", messagesColumns, messagesForeignKeys, messagesIndices);
        TableInfo messagesFound = TableInfo.read(database, "messages");
        if (!messagesExpected.equals(messagesFound)) {
            return new ValidationResult(false, "messages(com.obvavo.contact.elbelio.db.models.comm.CommMessage).\n Expected:\n" + messagesExpected + "\n Found:\n" + messagesFound);
        }
        Map recycleBinMessagesColumns = new LinkedHashMap();
        // The key is declared NOT NULL, so notNull is true, and the unique index below mirrors the
        // CREATE INDEX on the same id column.
        recycleBinMessagesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        recycleBinMessagesColumns.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, 1));
        Set recycleBinMessagesForeignKeys = new LinkedHashSet();
        Set recycleBinMessagesIndices = new LinkedHashSet();
        recycleBinMessagesIndices.add(new TableInfo.Index("index_recycle_bin_messages_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));

        TableInfo recycleBinMessagesExpected = new TableInfo("recycle_bin_messages", recycleBinMessagesColumns, recycleBinMessagesForeignKeys, recycleBinMessagesIndices);
        TableInfo recycleBinMessagesFound = TableInfo.read(database, "recycle_bin_messages");
        if (!recycleBinMessagesExpected.equals(recycleBinMessagesFound)) {
            return new ValidationResult(false, "recycle_bin_messages(com.obvavo.contact.elbelio.db.models.comm.CommRecycleBinMessage).\n Expected:\n" + recycleBinMessagesExpected + "\n Found:\n" + recycleBinMessagesFound);
        }
        Map draftsColumns = new LinkedHashMap();
        // drafts is keyed by a NOT NULL thread_id, so it expects notNull true and primary key
        // position 1, and its index set stays empty.
        draftsColumns.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        draftsColumns.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        draftsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        Set draftsForeignKeys = new LinkedHashSet();
        Set draftsIndices = new LinkedHashSet();

        TableInfo draftsExpected = new TableInfo("drafts", draftsColumns, draftsForeignKeys, draftsIndices);
        TableInfo draftsFound = TableInfo.read(database, "drafts");
        if (!draftsExpected.equals(draftsFound)) {
            return new ValidationResult(false, "drafts(com.obvavo.contact.elbelio.db.models.comm.CommDraft).\n Expected:\n" + draftsExpected + "\n Found:\n" + draftsFound);
        }

        // Reached only when all nine tables match. A passing result carries no message, so the
        // second argument is null.
        return new ValidationResult(true, null);
    }
}
