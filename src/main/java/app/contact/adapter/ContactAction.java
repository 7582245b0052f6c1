/*
 * Turns a captured position or id into a one-argument callback used in three ways, chosen by kind.
 * For kinds 0 and 1, invoke ignores the content of its argument, reads the onPositionSelected
 * callback from the adapter held in target and forwards value to it; kind 1 first flips the
 * header's collapsed flag and rebinds the list. Any other kind treats the argument as an open
 * SQLite connection and reads the row of the contacts table whose id equals value. It maps that
 * row's columns into a ContactInfo, decoding the JSON list columns through the DAO's converters.
 * Kinds 0 and 1 return Unit; the query branch returns the contact or null.
 */
package app.contact.adapter;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;
import app.base2.BaseBindingAdapter;
import app.db.converter.PhoneNumberJsonParser;
import app.db.dao.ContactDaoImpl;
import app.db.util.CursorUtil;
import app.db.model.ContactInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gorilla.commons.models.PhoneNumber;

// kind 0: phone number row click, 1: expandable header toggle, 2: load a contact by id
public final class ContactAction implements Function1 {
    /**
     * Read on each call; any value other than 0 or 1 selects the query branch.
     */
    public final int kind;
    /**
     * Row position for kinds 0 and 1; contact id for the query branch.
     */
    public final int value;
    /**
     * Adapter for kinds 0 and 1, DAO for the query; invoke casts it to the type its kind expects,
     * so a mismatched pair fails with ClassCastException.
     */
    public final Object target;

    /**
     * Argument order differs from the fields: i is the position or id, and kind comes last.
     */
    public ContactAction(BaseBindingAdapter baseBindingAdapter, int i, int kind) {
        this.kind = kind;
        this.target = baseBindingAdapter;
        this.value = i;
    }

    /**
     * Kind is fixed at 2 here, so invoke takes the default branch and treats its argument as a
     * SQLiteConnection.
     */
    public ContactAction(int i, ContactDaoImpl contactDaoImpl) {
        this.kind = 2;
        this.value = i;
        this.target = contactDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.kind) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) obj;
                // Kind 0 requires target to be a PhoneNumberAdapter; the listener is read at click
                // time, so one set after binding still receives the position.
                Function1 function1 = ((PhoneNumberAdapter) this.target).onPositionSelected;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(this.value));
                    break;
                }
                break;
            case 1:
                View view = (View) obj;
                ExpandableHeaderAdapter expandableHeaderAdapter = (ExpandableHeaderAdapter) this.target;
                // The analytics event is logged only while the header is expanded, that is on the
                // click that collapses it; expanding logs nothing.
                if (!expandableHeaderAdapter.collapsed) {
                    AnalyticsLogger.logEvent("contact_alllog_click");
                }
                expandableHeaderAdapter.collapsed = !expandableHeaderAdapter.collapsed;
                // Full rebind so every row picks up the new collapsed state before the listener
                // runs.
                expandableHeaderAdapter.notifyDataSetChanged();
                Function1 function12 = ((ExpandableHeaderAdapter) this.target).onPositionSelected;
                if (function12 != null) {
                    function12.invoke(Integer.valueOf(this.value));
                    break;
                }
                break;
            default:
                ContactDaoImpl contactDaoImpl = (ContactDaoImpl) this.target;
                // prepare runs outside the try, so if it throws there is no statement to close.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM contacts WHERE id = ?");
                // The int id is widened to long for bindLong; parameter index 1 is the single
                // placeholder, since SQLite parameters are 1-based.
                long j = this.value;
                try {
                    prepare.bindLong(1, j);
                    // Column indexes are resolved by name once, before stepping, so the mapping
                    // does not depend on the table's column order.
                    int columnIndex = CursorUtil.getColumnIndex(prepare, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(prepare, "prefix");
                    int columnIndex3 = CursorUtil.getColumnIndex(prepare, "first_name");
                    int columnIndex4 = CursorUtil.getColumnIndex(prepare, "middle_name");
                    int columnIndex5 = CursorUtil.getColumnIndex(prepare, "surname");
                    int columnIndex6 = CursorUtil.getColumnIndex(prepare, "suffix");
                    int columnIndex7 = CursorUtil.getColumnIndex(prepare, "nickname");
                    int columnIndex8 = CursorUtil.getColumnIndex(prepare, "photo");
                    int columnIndex9 = CursorUtil.getColumnIndex(prepare, "photo_uri");
                    int columnIndex10 = CursorUtil.getColumnIndex(prepare, "phone_numbers");
                    int columnIndex11 = CursorUtil.getColumnIndex(prepare, "emails");
                    int columnIndex12 = CursorUtil.getColumnIndex(prepare, "events");
                    int columnIndex13 = CursorUtil.getColumnIndex(prepare, "starred");
                    int columnIndex14 = CursorUtil.getColumnIndex(prepare, "addresses");
                    int columnIndex15 = CursorUtil.getColumnIndex(prepare, "notes");
                    int columnIndex16 = CursorUtil.getColumnIndex(prepare, "groups");
                    int columnIndex17 = CursorUtil.getColumnIndex(prepare, "company");
                    int columnIndex18 = CursorUtil.getColumnIndex(prepare, "job_position");
                    int columnIndex19 = CursorUtil.getColumnIndex(prepare, "websites");
                    int columnIndex20 = CursorUtil.getColumnIndex(prepare, "ims");
                    int columnIndex21 = CursorUtil.getColumnIndex(prepare, "ringtone");
                    int columnIndex22 = CursorUtil.getColumnIndex(prepare, "contact_id");
                    // step returns false when no row matches, which yields null; only the first
                    // matching row is read.
                    if (prepare.step()) {
                        // Only id, photo, ringtone and contact_id are checked for NULL; the other
                        // text and JSON columns go straight to getText and the parsers.
                        Integer valueOf = prepare.isNull(columnIndex) ? null : Integer.valueOf((int) prepare.getLong(columnIndex));
                        String text = prepare.getText(columnIndex2);
                        String text2 = prepare.getText(columnIndex3);
                        String text3 = prepare.getText(columnIndex4);
                        String text4 = prepare.getText(columnIndex5);
                        String text5 = prepare.getText(columnIndex6);
                        String text6 = prepare.getText(columnIndex7);
                        // Photo stays null, not an empty array, when the column is NULL.
                        byte[] blob = prepare.isNull(columnIndex8) ? null : prepare.getBlob(columnIndex8);
                        String text7 = prepare.getText(columnIndex9);
                        // phone_numbers goes through parsePhoneNumbers, while emails, events,
                        // addresses, groups, websites and ims are decoded with the converter's
                        // Gson instance and the list type it stores for each; starred is read as
                        // an int.
                        PhoneNumberJsonParser phoneNumberJsonParser = contactDaoImpl.converters;
                        ArrayList<PhoneNumber> parseString2PhoneNumber = phoneNumberJsonParser.parsePhoneNumbers(prepare.getText(columnIndex10));
                        invoke = new ContactInfo(valueOf, text, text2, text3, text4, text5, text6, blob, text7, parseString2PhoneNumber, (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex11), phoneNumberJsonParser.emailListType), (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex12), phoneNumberJsonParser.eventListType), (int) prepare.getLong(columnIndex13), (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex14), phoneNumberJsonParser.addressListType), prepare.getText(columnIndex15), (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex16), phoneNumberJsonParser.longListType), prepare.getText(columnIndex17), prepare.getText(columnIndex18), (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex19), phoneNumberJsonParser.stringListType), (ArrayList) phoneNumberJsonParser.gson.fromJson(prepare.getText(columnIndex20), phoneNumberJsonParser.imListType), prepare.isNull(columnIndex21) ? null : prepare.getText(columnIndex21), prepare.isNull(columnIndex22) ? null : Integer.valueOf((int) prepare.getLong(columnIndex22)));
                    } else {
                        invoke = null;
                    }
                } catch (Throwable th) {
                    prepare.close();
                    throw th;
                }
                prepare.close();
                return invoke;
        }
        // Reached only by kinds 0 and 1, whose breaks leave the switch.
        return Unit.INSTANCE;
    }
}
