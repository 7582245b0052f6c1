package app.db.dao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.gorilla.commons.models.PhoneNumber;
import org.jetbrains.annotations.NotNull;

import actions.GetAllContactsQuery;
import app.ui.actions.SwitchFunction;
import app.contact.adapter.ContactAction;
import app.binding.ContactDetailAction;
import app.binding.DispatchLambda;
import contact.ContactsContinuation;
import app.contact2.FindExactContactByPhoneContinuation;
import contactdata.ContactEvent;
import contactdata.EmailAddress;
import app.db.converter.PhoneNumberJsonParser;
import coroutines.SuspendContinuation;
import app.db.Statement;
import app.db.util.CoroutinesRoom;
import app.db.util.PlaceholderUtil;
import phone.dialog.DialogActionHandler;
import app.dispatch.CallbackDispatcher2;
import app.contact.adapter2.ContactLoader;
import app.db.model.ContactInfo;
import app.binding2.FlowStream;
import app.binding2.InsertionAdapter;
import app.binding2.RoomDatabase;
import util.QueryBuilders;

/**
 * Room-style DAO for contacts. List fields are stored as JSON text through the shared Gson
 * converter.
 */
public final class ContactDaoImpl implements ContactDao {
    @NotNull
    public final PhoneNumberJsonParser converters = new PhoneNumberJsonParser();
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final InsertionAdapter insertionAdapter;


    public ContactDaoImpl(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The bind indexes 1 to 22 must follow the column order in createQuery.
        this.insertionAdapter = new InsertionAdapter() {
            @Override
            public final void bind(Statement statement, Object obj) {
                ContactInfo contactInfo = (ContactInfo) obj;
                // A null id lets SQLite assign one, and with OR REPLACE an existing id replaces
                // that row.
                if (contactInfo.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) contactInfo.id.intValue());
                }
                statement.bindText(2, contactInfo.prefix);
                statement.bindText(3, contactInfo.firstName);
                statement.bindText(4, contactInfo.middleName);
                statement.bindText(5, contactInfo.surname);
                statement.bindText(6, contactInfo.suffix);
                statement.bindText(7, contactInfo.nickname);
                if (contactInfo.photo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(contactInfo.photo);
                }
                statement.bindText(9, contactInfo.photoUri);
                ContactDaoImpl contactDaoImpl = ContactDaoImpl.this;
                PhoneNumberJsonParser phoneNumberJsonParser = contactDaoImpl.converters;
                ArrayList<PhoneNumber> phoneNumbers = contactInfo.phoneNumbers;
                // Phone numbers are stored as Gson JSON. A null list serializes to the text
                // "null".
                statement.bindText(10, phoneNumberJsonParser.gson.toJson(phoneNumbers));
                ArrayList<EmailAddress> emails = contactInfo.emails;
                PhoneNumberJsonParser phoneNumberJsonParser2 = contactDaoImpl.converters;
                statement.bindText(11, phoneNumberJsonParser2.gson.toJson(emails));
                ArrayList<ContactEvent> events = contactInfo.events;
                // The same Gson instance serializes events and every later list column.
                Gson gson = phoneNumberJsonParser2.gson;
                statement.bindText(12, gson.toJson(events));
                // Starred is stored as a plain integer.
                statement.bindLong(13, (long) contactInfo.starred);
                statement.bindText(14, gson.toJson(contactInfo.addresses));
                statement.bindText(15, contactInfo.notes);
                statement.bindText(16, gson.toJson(contactInfo.groups));
                statement.bindText(17, contactInfo.company);
                statement.bindText(18, contactInfo.jobPosition);
                statement.bindText(19, gson.toJson(contactInfo.websites));
                statement.bindText(20, gson.toJson(contactInfo.ims));
                // Ringtone and contactId are nullable and keep NULL in the row.
                if (contactInfo.ringtone == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, contactInfo.ringtone);
                }
                if (contactInfo.contactId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) contactInfo.contactId.intValue());
                }
            }


            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `contacts` (`id`,`prefix`,`first_name`,`middle_name`,`surname`,`suffix`,`nickname`,`photo`,`photo_uri`,`phone_numbers`,`emails`,`events`,`starred`,`addresses`,`notes`,`groups`,`company`,`job_position`,`websites`,`ims`,`ringtone`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final void insertAll(@NotNull List<ContactInfo> list) {
        // Blocking write inside a transaction. If any contact fails, the whole batch rolls back.
        CoroutinesRoom.executeBlocking(this.database, false, true, new ContactDetailAction(5, this, list));
    }

    @Override
    public final Object getAllContacts(@NotNull ContactsContinuation continuation) {
        return CoroutinesRoom.execute(continuation, this.database, new GetAllContactsQuery(3), true, false);
    }

    @Override
    public final long insert(@NotNull ContactInfo contactInfo) {
        // The blocking lambda returns a Number, which is unboxed to the new rowid.
        return ((Number) CoroutinesRoom.executeBlocking(this.database, false, true, new DispatchLambda(3, this, contactInfo))).longValue();
    }

    @Override
    public final void setStarred(int i, int i2) {
        // Argument order is starred, then id.
        CoroutinesRoom.executeBlocking(this.database, false, true, new UpdateContactStarredQuery(i, i2));
    }

    @Override
    @NotNull
    public final FlowStream observeContact(int i) {
        // Re-emits whenever the contacts table changes.
        return this.database.getTracker().createFlow(new String[]{"contacts"}, true, new ContactAction(i, this));
    }

    @Override
    public final ContactInfo getContact(int i) {
        // A blocking read inside a transaction. It must not run on a thread that forbids blocking.
        return (ContactInfo) CoroutinesRoom.executeBlocking(this.database, true, false, new ContactLoader(i, this));
    }

    @Override
    @NotNull
    public final FlowStream observeAllContacts() {
        return this.database.getTracker().createFlow(new String[]{"contacts"}, true, new CallbackDispatcher2(this, 9));
    }

    @Override
    public final Object loadAllContacts(@NotNull SuspendContinuation continuation) {
        return CoroutinesRoom.execute(continuation, this.database, new SwitchFunction(this, 8), true, false);
    }

    @Override
    public final void deleteContacts(@NotNull List<Long> list) {
        // One placeholder per id. For example, two ids give "IN (?,?)".
        StringBuilder sb = QueryBuilders.start("DELETE FROM contacts WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(")");
        CoroutinesRoom.executeBlocking(this.database, false, true, new ActivityCallback2(1, sb.toString(), list));
    }

    @Override
    public final Object findContactByPhone(@NotNull String str, @NotNull FindExactContactByPhoneContinuation continuation) {
        // A suspending read that matches contacts against the given phone string.
        return CoroutinesRoom.execute(continuation, this.database, new DialogActionHandler(1, str, this), true, false);
    }
}
