/*
 * Implements ContactDao over the contacts table of a RoomDatabase. The constructor builds an
 * anonymous EntityInsertAdapter that writes ContactInfo rows with INSERT OR REPLACE. List-valued
 * fields become JSON text through the Gson held by converters. Other reads and writes are
 * Function1 blocks passed to DBUtil. insertAll, insert, setStarred, getContact and deleteContacts
 * block the caller through performBlocking. The Continuation methods suspend, and the LiveData
 * methods re-run their block whenever contacts is invalidated.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

import kotlin.Unit;
import java.util.List;

import com.google.gson.Gson;

import org.gorilla.commons.models.PhoneNumber;
import org.jetbrains.annotations.NotNull;

import app.ui.actions.SwitchFunction;
import app.contact.adapter.ContactAction;
import app.binding.DispatchLambda;
import org.gorilla.commons.models.Email;
import org.gorilla.commons.models.Event;
import app.db.converter.PhoneNumberJsonParser;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import phone.dialog.DialogActionHandler;
import app.dispatch.CallbackDispatcher2;
import app.contact.adapter2.ContactLoader;
import app.db.model.ContactInfo;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

public final class ContactDaoImpl implements ContactDao {
    @NotNull
    public final PhoneNumberJsonParser converters = new PhoneNumberJsonParser();
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final EntityInsertAdapter insertAdapter;


    public ContactDaoImpl(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // An anonymous inner class, so bind can reach ContactDaoImpl.this.converters.
        this.insertAdapter = new EntityInsertAdapter() {
            @Override
            public final void bind(SQLiteStatement statement, Object obj) {
                ContactInfo contactInfo = (ContactInfo) obj;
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
                // photo is the only blob column; a null array is bound as SQL NULL.
                if (contactInfo.photo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, contactInfo.photo);
                }
                statement.bindText(9, contactInfo.photoUri);
                ContactDaoImpl contactDaoImpl = ContactDaoImpl.this;
                PhoneNumberJsonParser phoneNumberJsonParser = contactDaoImpl.converters;
                ArrayList<PhoneNumber> phoneNumbers = contactInfo.phoneNumbers;
                // Gson.toJson writes a null list as the text "null" rather than binding SQL NULL.
                statement.bindText(10, phoneNumberJsonParser.gson.toJson(phoneNumbers));
                ArrayList<Email> emails = contactInfo.emails;
                PhoneNumberJsonParser phoneNumberJsonParser2 = contactDaoImpl.converters;
                statement.bindText(11, phoneNumberJsonParser2.gson.toJson(emails));
                ArrayList<Event> events = contactInfo.events;
                // phoneNumberJsonParser2 is the same converters object as phoneNumberJsonParser,
                // so this gson serialises every JSON column bound from here on.
                Gson gson = phoneNumberJsonParser2.gson;
                statement.bindText(12, gson.toJson(events));
                // starred is bound as the stored int, the same column UpdateContactStarredQuery
                // rewrites.
                statement.bindLong(13, (long) contactInfo.starred);
                statement.bindText(14, gson.toJson(contactInfo.addresses));
                statement.bindText(15, contactInfo.notes);
                statement.bindText(16, gson.toJson(contactInfo.groups));
                statement.bindText(17, contactInfo.company);
                statement.bindText(18, contactInfo.jobPosition);
                statement.bindText(19, gson.toJson(contactInfo.websites));
                statement.bindText(20, gson.toJson(contactInfo.ims));
                if (contactInfo.ringtone == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, contactInfo.ringtone);
                }
                // contact_id is a nullable Integer: NULL when absent, otherwise widened to long.
                if (contactInfo.contactId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) contactInfo.contactId.intValue());
                }
            }


            @Override
            public final String createQuery() {
                // Twenty-two columns; the parameter numbers 1 to 22 used in bind must keep this
                // order.
                return "INSERT OR REPLACE INTO `contacts` (`id`,`prefix`,`first_name`,`middle_name`,`surname`,`suffix`,`nickname`,`photo`,`photo_uri`,`phone_numbers`,`emails`,`events`,`starred`,`addresses`,`notes`,`groups`,`company`,`job_position`,`websites`,`ims`,`ringtone`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final void insertAll(@NotNull List<ContactInfo> list) {
        // The whole list is inserted inside one write transaction, so a failure part way through
        // rolls all of it back.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertAdapter.insert(connection, list);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final Object getAllContacts(@NotNull Continuation continuation) {
        // getAllContacts and loadAllContacts pass an identical SwitchFunction(this, 8), so both
        // run the same read.
        return DBUtil.performSuspending(this.database, true, false, new SwitchFunction(this, 8), continuation);
    }

    @Override
    public final long insert(@NotNull ContactInfo contactInfo) {
        // The block's result comes back as a Number and is converted to long for the caller.
        return ((Number) DBUtil.performBlocking(this.database, false, true, new DispatchLambda(3, this, contactInfo))).longValue();
    }

    @Override
    public final void setStarred(int i, int i2) {
        // UpdateContactStarredQuery takes the starred value first and the id second, so i is the
        // new starred value and i2 the contact id.
        DBUtil.performBlocking(this.database, false, true, new UpdateContactStarredQuery(i, i2));
    }

    @Override
    @NotNull
    public final LiveData observeContact(int i) {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"contacts"}, true, new ContactAction(i, this));
    }

    @Override
    public final ContactInfo getContact(int i) {
        // Blocking read-only load; the cast passes a null result through unchanged.
        return (ContactInfo) DBUtil.performBlocking(this.database, true, false, new ContactLoader(i, this));
    }

    @Override
    @NotNull
    public final LiveData observeAllContacts() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"contacts"}, true, new CallbackDispatcher2(this, 9));
    }

    @Override
    public final Object loadAllContacts(@NotNull Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new SwitchFunction(this, 8), continuation);
    }

    @Override
    public final void deleteContacts(@NotNull List<Long> list) {
        StringBuilder sb = new StringBuilder("DELETE FROM contacts WHERE id IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        // The SQL has one ? per element of list, and CallsByIdsQuery receives the same list to
        // bind, inside a write transaction.
        DBUtil.performBlocking(this.database, false, true, new CallsByIdsQuery(1, sb.toString(), list));
    }

    @Override
    public final Object findContactByPhone(@NotNull String str, @NotNull Continuation continuation) {
        // Read-only suspending lookup that passes the phone string and this DAO to
        // DialogActionHandler.
        return DBUtil.performSuspending(this.database, true, false, new DialogActionHandler(1, str, this), continuation);
    }
}
