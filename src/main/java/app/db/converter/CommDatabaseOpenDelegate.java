package app.db.converter;

import app.binding2.ServerRingtoneViewModel;
import app.db.DbConnection;
import app.db.SqlHelper;
import app.db.util.BaseDialog;
import app.db.util.MigrationUtils;

import app.util.StringConcat;

import com.obvavo.contact.elbelio.db.CommDatabase_Impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops and validates the tables of the communication database.
 */
public final class CommDatabaseOpenDelegate extends ServerRingtoneViewModel {

    public final CommDatabase_Impl database;

    public CommDatabaseOpenDelegate(CommDatabase_Impl databaseImpl) {
        // The first hash is the same literal written into room_master_table by createAllTables; if
        // the schema changes, the DDL, that insert and the expected tables in validateSchema must
        // all change with it, or a freshly created database will fail its own identity check. The
        // leading 1 is passed to the superclass alongside both hashes.
        super(1, "075f9a974fe23272f66de7ad4bc40312", "0ac9dc3721695fc208da24aa1ca6c1df");
        this.database = databaseImpl;
    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this on a database that already holds these
     * tables leaves their rows intact and only adds what is absent.
     */
    @Override
    public final void createAllTables(DbConnection database) {
        // Every TEXT and INTEGER column marked NOT NULL here must match a Column with notNull true
        // in validateSchema, and every nullable one (photo, ringtone, contact_id, star,
        // attachment) one with false; the order of columns in the map follows this DDL.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `call_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `isUnknownNumber` INTEGER NOT NULL, `isContact` INTEGER NOT NULL)");
        // The unique index on the primary key duplicates what the primary key already guarantees,
        // but validateSchema expects it by name, so removing it here alone would make validation
        // fail.
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_call_histories_id` ON `call_histories` (`id`)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `photo_uri` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `notes` TEXT NOT NULL, `groups` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `contact_id` INTEGER)");
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_id` ON `contacts` (`id`)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `contacts_count` INTEGER NOT NULL)");
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_groups_id` ON `groups` (`id`)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `star` INTEGER, PRIMARY KEY(`thread_id`))");
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        // The index on attachments.message_id is UNIQUE, so at most one attachment row can exist
        // per message_id; inserting a second row for the same message violates this constraint.
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_attachments_message_id` ON `attachments` (`message_id`)");
        // message_attachments and messages declare an INTEGER NOT NULL primary key with no
        // AUTOINCREMENT, so callers must supply the id themselves; validateSchema expects notNull
        // true for these ids, unlike the autoincrement tables.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // messages has no index in either this DDL or the expected schema; adding one here
        // requires a matching Index entry in validateSchema, since indices are part of the
        // comparison.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SqlHelper.execSql(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recycle_bin_messages_id` ON `recycle_bin_messages` (`id`)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        // room_master_table is created last and is never dropped by dropAllTables, so its hash row
        // survives a drop-and-recreate cycle until this insert replaces it.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash; INSERT OR REPLACE keeps exactly one such row, so
        // recreating tables on an existing file overwrites the previous hash instead of failing on
        // the primary key.
        SqlHelper.execSql(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '075f9a974fe23272f66de7ad4bc40312')");
    }

    /**
     * Drops only the nine data tables, each guarded by IF EXISTS so a partially created database
     * does not raise an error; room_master_table is left in place.
     */
    @Override
    public final void dropAllTables(DbConnection database) {
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `call_histories`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `contacts`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `groups`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `conversations`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `attachments`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `message_attachments`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `messages`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `recycle_bin_messages`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `drafts`");
    }

    @Override
    public final void onPreMigrate(){}


    /**
     * Hands the open connection to messageDao on the owning database object; nothing else runs
     * when the database opens.
     */
    @Override
    public final void onOpen(DbConnection database) {
        this.database.messageDao(database);
    }


    @Override
    public final void onPreMigrateCleanup() {
    }

    /**
     * Runs after any migration step through MigrationUtils.afterMigration with the same
     * connection.
     */
    @Override
    public final void onPostMigrate(DbConnection database) {
        MigrationUtils.afterMigration(database);
    }


    /**
     * Checks each table in turn against the schema built here and returns at the first mismatch,
     * so a failure message names only one table even if several differ. The message gives the
     * table, its model class, and the expected and found descriptions.
     */
    @Override
    public final ValidationResult validateSchema(DbConnection database) {
        Map callHistoriesColumns = new LinkedHashMap();
        // For an INTEGER PRIMARY KEY AUTOINCREMENT column the primary-key position is 1 and
        // notNull is false, because the DDL does not spell out NOT NULL for it; the read-back
        // schema must agree on both.
        callHistoriesColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        callHistoriesColumns.put("phoneNumber", new BaseDialog.Column(0, "phoneNumber", "TEXT", null, true, 1));
        callHistoriesColumns.put("name", new BaseDialog.Column(0, "name", "TEXT", null, true, 1));
        callHistoriesColumns.put("photoUri", new BaseDialog.Column(0, "photoUri", "TEXT", null, true, 1));
        callHistoriesColumns.put("startTS", new BaseDialog.Column(0, "startTS", "INTEGER", null, true, 1));
        callHistoriesColumns.put("duration", new BaseDialog.Column(0, "duration", "INTEGER", null, true, 1));
        callHistoriesColumns.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, true, 1));
        callHistoriesColumns.put("simID", new BaseDialog.Column(0, "simID", "INTEGER", null, true, 1));
        callHistoriesColumns.put("specificNumber", new BaseDialog.Column(0, "specificNumber", "TEXT", null, true, 1));
        callHistoriesColumns.put("specificType", new BaseDialog.Column(0, "specificType", "TEXT", null, true, 1));
        callHistoriesColumns.put("isUnknownNumber", new BaseDialog.Column(0, "isUnknownNumber", "INTEGER", null, true, 1));
        callHistoriesColumns.put("isContact", new BaseDialog.Column(0, "isContact", "INTEGER", null, true, 1));

        // No table declares foreign keys, so each foreign-key set stays empty; an entry added here
        // without a matching REFERENCES clause in the DDL breaks validation.
        Set callHistoriesForeignKeys = new LinkedHashSet();
        Set callHistoriesIndices = new LinkedHashSet();
        // The index entry must match name, column list, sort order and uniqueness exactly; a
        // singleton list holds one column sorted ascending.
        callHistoriesIndices.add(new BaseDialog.Index("index_call_histories_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));

        BaseDialog callHistoriesExpected = new BaseDialog("call_histories", callHistoriesColumns, callHistoriesForeignKeys, callHistoriesIndices);
        // Reads the live table description from the connection; the comparison uses equals, so any
        // difference in columns, foreign keys or indices counts as a mismatch.
        BaseDialog callHistoriesFound = BaseDialog.Companion.read(database, "call_histories");
        if (!callHistoriesExpected.equals(callHistoriesFound)) {
            return new ValidationResult(false, StringConcat.concat("call_histories(com.obvavo.contact.elbelio.db.models.comm.CommCallHistory).\n Expected:\n", callHistoriesExpected, "\n Found:\n", callHistoriesFound));
        }
        Map contactsColumns = new LinkedHashMap();
        contactsColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        contactsColumns.put("prefix", new BaseDialog.Column(0, "prefix", "TEXT", null, true, 1));
        contactsColumns.put("first_name", new BaseDialog.Column(0, "first_name", "TEXT", null, true, 1));
        contactsColumns.put("middle_name", new BaseDialog.Column(0, "middle_name", "TEXT", null, true, 1));
        contactsColumns.put("surname", new BaseDialog.Column(0, "surname", "TEXT", null, true, 1));
        contactsColumns.put("suffix", new BaseDialog.Column(0, "suffix", "TEXT", null, true, 1));
        contactsColumns.put("nickname", new BaseDialog.Column(0, "nickname", "TEXT", null, true, 1));
        contactsColumns.put("photo", new BaseDialog.Column(0, "photo", "BLOB", null, false, 1));
        contactsColumns.put("photo_uri", new BaseDialog.Column(0, "photo_uri", "TEXT", null, true, 1));
        contactsColumns.put("phone_numbers", new BaseDialog.Column(0, "phone_numbers", "TEXT", null, true, 1));
        contactsColumns.put("emails", new BaseDialog.Column(0, "emails", "TEXT", null, true, 1));
        contactsColumns.put("events", new BaseDialog.Column(0, "events", "TEXT", null, true, 1));
        contactsColumns.put("starred", new BaseDialog.Column(0, "starred", "INTEGER", null, true, 1));
        contactsColumns.put("addresses", new BaseDialog.Column(0, "addresses", "TEXT", null, true, 1));
        contactsColumns.put("notes", new BaseDialog.Column(0, "notes", "TEXT", null, true, 1));
        contactsColumns.put("groups", new BaseDialog.Column(0, "groups", "TEXT", null, true, 1));
        contactsColumns.put("company", new BaseDialog.Column(0, "company", "TEXT", null, true, 1));
        contactsColumns.put("job_position", new BaseDialog.Column(0, "job_position", "TEXT", null, true, 1));
        contactsColumns.put("websites", new BaseDialog.Column(0, "websites", "TEXT", null, true, 1));
        contactsColumns.put("ims", new BaseDialog.Column(0, "ims", "TEXT", null, true, 1));
        contactsColumns.put("ringtone", new BaseDialog.Column(0, "ringtone", "TEXT", null, false, 1));
        contactsColumns.put("contact_id", new BaseDialog.Column(0, "contact_id", "INTEGER", null, false, 1));
        Set contactsForeignKeys = new LinkedHashSet();
        Set contactsIndices = new LinkedHashSet();
        contactsIndices.add(new BaseDialog.Index("index_contacts_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));

        BaseDialog contactsExpected = new BaseDialog("contacts", contactsColumns, contactsForeignKeys, contactsIndices);
        BaseDialog contactsFound = BaseDialog.Companion.read(database, "contacts");
        if (!contactsExpected.equals(contactsFound)) {
            return new ValidationResult(false, StringConcat.concat("contacts(com.obvavo.contact.elbelio.db.models.comm.CommContact).\n Expected:\n", contactsExpected, "\n Found:\n", contactsFound));
        }
        Map groupsColumns = new LinkedHashMap();
        groupsColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        groupsColumns.put("title", new BaseDialog.Column(0, "title", "TEXT", null, true, 1));
        groupsColumns.put("contacts_count", new BaseDialog.Column(0, "contacts_count", "INTEGER", null, true, 1));
        Set groupsForeignKeys = new LinkedHashSet();
        Set groupsIndices = new LinkedHashSet();
        groupsIndices.add(new BaseDialog.Index("index_groups_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));


        BaseDialog groupsExpected = new BaseDialog("groups", groupsColumns, groupsForeignKeys, groupsIndices);
        BaseDialog groupsFound = BaseDialog.Companion.read(database, "groups");
        if (!groupsExpected.equals(groupsFound)) {
            return new ValidationResult(false, StringConcat.concat("groups(com.obvavo.contact.elbelio.db.models.comm.CommGroup).\n Expected:\n", groupsExpected, "\n Found:\n", groupsFound));
        }
        Map conversationsColumns = new LinkedHashMap();
        // thread_id is an explicit NOT NULL primary key rather than an autoincrement one, hence
        // primary-key position 1 with notNull true.
        conversationsColumns.put("thread_id", new BaseDialog.Column(1, "thread_id", "INTEGER", null, true, 1));
        conversationsColumns.put("snippet", new BaseDialog.Column(0, "snippet", "TEXT", null, true, 1));
        conversationsColumns.put("date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        conversationsColumns.put("read", new BaseDialog.Column(0, "read", "INTEGER", null, true, 1));
        conversationsColumns.put("title", new BaseDialog.Column(0, "title", "TEXT", null, true, 1));
        conversationsColumns.put("photo_uri", new BaseDialog.Column(0, "photo_uri", "TEXT", null, true, 1));
        conversationsColumns.put("is_group_conversation", new BaseDialog.Column(0, "is_group_conversation", "INTEGER", null, true, 1));
        conversationsColumns.put("phone_number", new BaseDialog.Column(0, "phone_number", "TEXT", null, true, 1));
        conversationsColumns.put("is_scheduled", new BaseDialog.Column(0, "is_scheduled", "INTEGER", null, true, 1));
        conversationsColumns.put("uses_custom_title", new BaseDialog.Column(0, "uses_custom_title", "INTEGER", null, true, 1));
        conversationsColumns.put("archived", new BaseDialog.Column(0, "archived", "INTEGER", null, true, 1));
        conversationsColumns.put("star", new BaseDialog.Column(0, "star", "INTEGER", null, false, 1));
        Set conversationsForeignKeys = new LinkedHashSet();
        Set conversationsIndices = new LinkedHashSet();
        conversationsIndices.add(new BaseDialog.Index("index_conversations_thread_id", Collections.singletonList("thread_id"), Collections.singletonList("ASC"), true));

        BaseDialog conversationsExpected = new BaseDialog("conversations", conversationsColumns, conversationsForeignKeys, conversationsIndices);
        BaseDialog conversationsFound = BaseDialog.Companion.read(database, "conversations");
        if (!conversationsExpected.equals(conversationsFound)) {
            return new ValidationResult(false, StringConcat.concat("conversations(com.obvavo.contact.elbelio.db.models.comm.CommConversation).\n Expected:\n", conversationsExpected, "\n Found:\n", conversationsFound));
        }
        Map attachmentsColumns = new LinkedHashMap();
        attachmentsColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, false, 1));
        attachmentsColumns.put("message_id", new BaseDialog.Column(0, "message_id", "INTEGER", null, true, 1));
        attachmentsColumns.put("uri_string", new BaseDialog.Column(0, "uri_string", "TEXT", null, true, 1));
        attachmentsColumns.put("mimetype", new BaseDialog.Column(0, "mimetype", "TEXT", null, true, 1));
        attachmentsColumns.put("width", new BaseDialog.Column(0, "width", "INTEGER", null, true, 1));
        attachmentsColumns.put("height", new BaseDialog.Column(0, "height", "INTEGER", null, true, 1));
        attachmentsColumns.put("filename", new BaseDialog.Column(0, "filename", "TEXT", null, true, 1));
        Set attachmentsForeignKeys = new LinkedHashSet();
        Set attachmentsIndices = new LinkedHashSet();
        attachmentsIndices.add(new BaseDialog.Index("index_attachments_message_id", Collections.singletonList("message_id"), Collections.singletonList("ASC"), true));

        BaseDialog attachmentsExpected = new BaseDialog("attachments", attachmentsColumns, attachmentsForeignKeys, attachmentsIndices);
        BaseDialog attachmentsFound = BaseDialog.Companion.read(database, "attachments");
        if (!attachmentsExpected.equals(attachmentsFound)) {
            return new ValidationResult(false, StringConcat.concat("attachments(com.obvavo.contact.elbelio.db.models.comm.CommAttachment).\n Expected:\n", attachmentsExpected, "\n Found:\n", attachmentsFound));
        }
        Map messageAttachmentsColumns = new LinkedHashMap();
        messageAttachmentsColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        messageAttachmentsColumns.put("text", new BaseDialog.Column(0, "text", "TEXT", null, true, 1));
        messageAttachmentsColumns.put("attachments", new BaseDialog.Column(0, "attachments", "TEXT", null, true, 1));
        Set messageAttachmentsForeignKeys = new LinkedHashSet();
        // message_attachments, messages and drafts have no index in the DDL, so their index sets
        // stay empty.
        Set messageAttachmentsIndices = new LinkedHashSet();

        BaseDialog messageAttachmentsExpected = new BaseDialog("message_attachments", messageAttachmentsColumns, messageAttachmentsForeignKeys, messageAttachmentsIndices);
        BaseDialog messageAttachmentsFound = BaseDialog.Companion.read(database, "message_attachments");
        if (!messageAttachmentsExpected.equals(messageAttachmentsFound)) {
            return new ValidationResult(false, StringConcat.concat("message_attachments(com.obvavo.contact.elbelio.db.models.comm.CommMessageAttachment).\n Expected:\n", messageAttachmentsExpected, "\n Found:\n", messageAttachmentsFound));
        }
        Map messagesColumns = new LinkedHashMap();
        messagesColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        messagesColumns.put("body", new BaseDialog.Column(0, "body", "TEXT", null, true, 1));
        messagesColumns.put("type", new BaseDialog.Column(0, "type", "INTEGER", null, true, 1));
        messagesColumns.put("status", new BaseDialog.Column(0, "status", "INTEGER", null, true, 1));
        messagesColumns.put("participants", new BaseDialog.Column(0, "participants", "TEXT", null, true, 1));
        messagesColumns.put("date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        messagesColumns.put("read", new BaseDialog.Column(0, "read", "INTEGER", null, true, 1));
        messagesColumns.put("thread_id", new BaseDialog.Column(0, "thread_id", "INTEGER", null, true, 1));
        messagesColumns.put("is_mms", new BaseDialog.Column(0, "is_mms", "INTEGER", null, true, 1));
        messagesColumns.put("attachment", new BaseDialog.Column(0, "attachment", "TEXT", null, false, 1));
        messagesColumns.put("sender_phone_number", new BaseDialog.Column(0, "sender_phone_number", "TEXT", null, true, 1));
        messagesColumns.put("sender_name", new BaseDialog.Column(0, "sender_name", "TEXT", null, true, 1));
        messagesColumns.put("sender_photo_uri", new BaseDialog.Column(0, "sender_photo_uri", "TEXT", null, true, 1));
        messagesColumns.put("subscription_id", new BaseDialog.Column(0, "subscription_id", "INTEGER", null, true, 1));
        messagesColumns.put("is_scheduled", new BaseDialog.Column(0, "is_scheduled", "INTEGER", null, true, 1));
        Set messagesForeignKeys = new LinkedHashSet();
        Set messagesIndices = new LinkedHashSet();

        BaseDialog messagesExpected = new BaseDialog("messages", messagesColumns, messagesForeignKeys, messagesIndices);
        BaseDialog messagesFound = BaseDialog.Companion.read(database, "messages");
        if (!messagesExpected.equals(messagesFound)) {
            return new ValidationResult(false, StringConcat.concat("messages(com.obvavo.contact.elbelio.db.models.comm.CommMessage).\n Expected:\n", messagesExpected, "\n Found:\n", messagesFound));
        }
        Map recycleBinMessagesColumns = new LinkedHashMap();
        recycleBinMessagesColumns.put("id", new BaseDialog.Column(1, "id", "INTEGER", null, true, 1));
        recycleBinMessagesColumns.put("deleted_ts", new BaseDialog.Column(0, "deleted_ts", "INTEGER", null, true, 1));
        Set recycleBinMessagesForeignKeys = new LinkedHashSet();
        Set recycleBinMessagesIndices = new LinkedHashSet();
        recycleBinMessagesIndices.add(new BaseDialog.Index("index_recycle_bin_messages_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));

        BaseDialog recycleBinMessagesExpected = new BaseDialog("recycle_bin_messages", recycleBinMessagesColumns, recycleBinMessagesForeignKeys, recycleBinMessagesIndices);
        BaseDialog recycleBinMessagesFound = BaseDialog.Companion.read(database, "recycle_bin_messages");
        if (!recycleBinMessagesExpected.equals(recycleBinMessagesFound)) {
            return new ValidationResult(false, StringConcat.concat("recycle_bin_messages(com.obvavo.contact.elbelio.db.models.comm.CommRecycleBinMessage).\n Expected:\n", recycleBinMessagesExpected, "\n Found:\n", recycleBinMessagesFound));
        }
        Map draftsColumns = new LinkedHashMap();
        draftsColumns.put("thread_id", new BaseDialog.Column(1, "thread_id", "INTEGER", null, true, 1));
        draftsColumns.put("body", new BaseDialog.Column(0, "body", "TEXT", null, true, 1));
        draftsColumns.put("date", new BaseDialog.Column(0, "date", "INTEGER", null, true, 1));
        Set draftsForeignKeys = new LinkedHashSet();
        Set draftsIndices = new LinkedHashSet();

        BaseDialog draftsExpected = new BaseDialog("drafts", draftsColumns, draftsForeignKeys, draftsIndices);
        BaseDialog draftsFound = BaseDialog.Companion.read(database, "drafts");
        if (!draftsExpected.equals(draftsFound)) {
            return new ValidationResult(false, StringConcat.concat("drafts(com.obvavo.contact.elbelio.db.models.comm.CommDraft).\n Expected:\n", draftsExpected, "\n Found:\n", draftsFound));
        }

        // Reached only when all nine tables match; the null message is used only on success.
        return new ValidationResult(true, null);
    }
}
