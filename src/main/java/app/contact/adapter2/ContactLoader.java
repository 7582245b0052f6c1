/*
 * Adapts one Function1 object to two unrelated callbacks. One reports a header click at a fixed
 * position to a section adapter's listener. The other reads at most one contacts row by primary
 * key and builds a ContactInfo from it. The target and value fields are set once by whichever
 * constructor is used, and their meaning depends on kind. In the load path, scalar columns are
 * read straight from the statement, while list-valued columns are JSON text decoded through the
 * dao's converters, whose Gson instance and stored list types serve every list column except phone
 * numbers.
 */
package app.contact.adapter2;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.db.converter.PhoneNumberJsonParser;
import app.db.dao.ContactDaoImpl;
import app.db.model.ContactInfo;
import app.db.util.CursorUtil;

import org.gorilla.commons.models.PhoneNumber;

/**
 * One Function1 serving two jobs chosen by kind: kind 0 forwards a header click to a
 * SectionAdapter, and kind 1 loads a single contact row through a SQLiteConnection. The constructor picks
 * the kind, and invoke casts both target and its argument to match it.
 */
public final class ContactLoader implements Function1 {
    /**
     * 0 selects the header-click path, and every other value, including the 1 set by the load
     * constructor, selects the database path.
     */
    public final int kind;
    /**
     * Either a SectionAdapter for kind 0 or a ContactDaoImpl for kind 1; invoke casts it without a
     * check, so it must match kind.
     */
    public final Object target;
    /**
     * Holds the adapter position for kind 0 and the contact primary key for kind 1.
     */
    public final int value;

    /**
     * SQLiteConnection-load form, with id as the contacts primary key to look up and dao supplying the
     * JSON converters.
     */
    public ContactLoader(int id, ContactDaoImpl dao) {
        this.kind = 1;
        this.value = id;
        this.target = dao;
    }

    /**
     * Click form: position is the adapter position captured at bind time and is reported unchanged
     * on every click.
     */
    public ContactLoader(SectionAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.value = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The clicked view is cast but not otherwise used, so an argument that is not a
                // LinearLayoutCompat throws ClassCastException here.
                LinearLayoutCompat it = (LinearLayoutCompat) arg;
                // The listener is read at click time rather than at construction, so one assigned
                // after binding still receives the click; when none is set the click is dropped.
                Function1<? super Integer, Unit> function1 = ((SectionAdapter) target).onPositionSelected;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(value));
                }
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection = (SQLiteConnection) arg;
                // Any kind other than 0 takes this path, so the argument must be a SQLiteConnection or the
                // cast throws.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM contacts WHERE id = ?");
                // The try/finally closes the prepared statement on every exit, including a throw
                // from a column lookup or a JSON parse, so no statement is left open on the
                // connection.
                try {
                    // SQLite parameters are 1-based, so index 1 fills the single placeholder; the
                    // int id widens to long.
                    _stmt.bindLong(1, value);
                    // Every column index is resolved by name before stepping, so a missing column
                    // throws before any row is read, and the mapping does not depend on the column
                    // order of SELECT *.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_stmt, "prefix");
                    int _columnIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_stmt, "first_name");
                    int _columnIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_stmt, "middle_name");
                    int _columnIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_stmt, "surname");
                    int _columnIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_stmt, "suffix");
                    int _columnIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_stmt, "nickname");
                    int _columnIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_stmt, "photo");
                    int _columnIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_stmt, "photo_uri");
                    int _columnIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_stmt, "phone_numbers");
                    int _columnIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_stmt, "emails");
                    int _columnIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_stmt, "events");
                    int _columnIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_stmt, "starred");
                    int _columnIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_stmt, "addresses");
                    int _columnIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_stmt, "notes");
                    int _columnIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_stmt, "groups");
                    int _columnIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_stmt, "company");
                    int _columnIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_stmt, "job_position");
                    int _columnIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_stmt, "websites");
                    int _columnIndexOfIms = CursorUtil.getColumnIndexOrThrow(_stmt, "ims");
                    int _columnIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_stmt, "ringtone");
                    int _columnIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_stmt, "contact_id");
                    // Stays null when no row has the id, so the caller gets null rather than an
                    // exception for an unknown key.
                    ContactInfo contactInfo = null;
                    // step is called once, so only the first matching row is used; with id as the
                    // key at most one row matches.
                    if (_stmt.step()) {
                        Integer _tmpId;
                        // The id is checked for NULL first because getLong would give 0, turning a
                        // missing id into a real-looking 0.
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        }
                        // Unlike photo, ringtone and contact_id, these text columns are read
                        // without an isNull check.
                        String _tmpPrefix = _stmt.getText(_columnIndexOfPrefix);
                        String _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
                        String _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName);
                        String _tmpSurname = _stmt.getText(_columnIndexOfSurname);
                        String _tmpSuffix = _stmt.getText(_columnIndexOfSuffix);
                        String _tmpNickName = _stmt.getText(_columnIndexOfNickName);
                        // The photo blob is guarded with isNull so a missing image maps to null.
                        byte[] _tmpPhoto = _stmt.isNull(_columnIndexOfPhoto) ? null : _stmt.getBlob(_columnIndexOfPhoto);
                        String _tmpPhotoUri = _stmt.getText(_columnIndexOfPhotoUri);
                        String _tmpPhoneNumbersJson = _stmt.getText(_columnIndexOfPhoneNumbers);
                        // Phone numbers go through the converter's own parse method, while the
                        // other list columns below reuse its Gson with a stored target Type.
                        PhoneNumberJsonParser phoneNumberJsonParser = ((ContactDaoImpl) target).converters;
                        ArrayList<PhoneNumber> _tmpPhoneNumbers = phoneNumberJsonParser.parsePhoneNumbers(_tmpPhoneNumbersJson);
                        Gson gson = phoneNumberJsonParser.gson;
                        String emailsJson = _stmt.getText(_columnIndexOfEmails);
                        // fromJson with a Type returns an untyped object that is cast to
                        // ArrayList, and the element class comes from emailListType.
                        ArrayList _tmpEmails = (ArrayList) gson.fromJson(emailsJson, phoneNumberJsonParser.emailListType);
                        String eventsJson = _stmt.getText(_columnIndexOfEvents);
                        ArrayList _tmpEvents = (ArrayList) gson.fromJson(eventsJson, phoneNumberJsonParser.eventListType);
                        // starred is read as a plain int with no NULL check, unlike id and
                        // contact_id.
                        int _tmpStarred = (int) _stmt.getLong(_columnIndexOfStarred);
                        String addressesJson = _stmt.getText(_columnIndexOfAddresses);
                        ArrayList _tmpAddresses = (ArrayList) gson.fromJson(addressesJson, phoneNumberJsonParser.addressListType);
                        String _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                        String groupsJson = _stmt.getText(_columnIndexOfGroups);
                        ArrayList _tmpGroups = (ArrayList) gson.fromJson(groupsJson, phoneNumberJsonParser.longListType);
                        String _tmpCompany = _stmt.getText(_columnIndexOfCompany);
                        String _tmpJobPosition = _stmt.getText(_columnIndexOfJobPosition);
                        ArrayList _tmpWebsites = (ArrayList) gson.fromJson(_stmt.getText(_columnIndexOfWebsites), phoneNumberJsonParser.stringListType);
                        ArrayList _tmpIms = (ArrayList) gson.fromJson(_stmt.getText(_columnIndexOfIms), phoneNumberJsonParser.imListType);
                        String _tmpRingtone = _stmt.isNull(_columnIndexOfRingtone) ? null : _stmt.getText(_columnIndexOfRingtone);
                        // contact_id is nullable, so NULL stays null instead of becoming 0, and
                        // non-null values are narrowed from long to int.
                        Integer _tmpContactId = _stmt.isNull(_columnIndexOfContactId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfContactId));
                        // Argument order must match the ContactInfo constructor's parameter order,
                        // and many neighbouring arguments are Strings, so swapping two compiles
                        // without error.
                        contactInfo = new ContactInfo(_tmpId, _tmpPrefix, _tmpFirstName, _tmpMiddleName, _tmpSurname, _tmpSuffix, _tmpNickName, _tmpPhoto, _tmpPhotoUri, _tmpPhoneNumbers, _tmpEmails, _tmpEvents, _tmpStarred, _tmpAddresses, _tmpNotes, _tmpGroups, _tmpCompany, _tmpJobPosition, _tmpWebsites, _tmpIms, _tmpRingtone, _tmpContactId);
                    }
                    return contactInfo;
                } finally {
                    _stmt.close();
                }
        }
    }
}
