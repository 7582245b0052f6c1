/*
 * Acts as a per-row callback over a contacts data cursor and fills in contacts already known by
 * raw contact id. For each row it finds the matching ContactRecord in contactsById, copies the
 * name columns when the row is a structured-name row, and, unless skipPhotos is set, copies the
 * photo, starred, contact id and ringtone columns. Every touched record is then recorded in
 * updatedContacts, so the caller can tell which contacts the cursor reached.
 */
package app.contact2;

import android.database.Cursor;
import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.calllog.model.ContactRecord;
import app.helpers2.CursorUtils;

/**
 * Copies the structured name and, unless photos are skipped, the photo, starred,
 * contact id and ringtone columns of a data row into the contact known for its raw contact id.
 */
public final class ContactCursorReader implements Function1 {

   /**
    * Maps raw contact id to the ContactRecord that rows are merged into; it is read here but never
    * added to.
    */
   public final SparseArray contactsById;
   public final boolean skipPhotos;
   /**
    * Receives each record touched by a row, keyed by the same raw contact id, so several rows for
    * one contact overwrite the same entry.
    */
   public final SparseArray updatedContacts;

   public ContactCursorReader(SparseArray contactsById, boolean skipPhotos, SparseArray updatedContacts) {
      this.contactsById = contactsById;
      this.skipPhotos = skipPhotos;
      this.updatedContacts = updatedContacts;
   }

   @Override
   public final Object invoke(Object p1) {
      Cursor cursor = (Cursor) p1;
      int rawContactId = CursorUtils.getInt(cursor, "raw_contact_id");
      String empty = "";
      // A null mimetype becomes the empty string, so the equals check below simply fails instead
      // of throwing.
      String value = cursor.getString(cursor.getColumnIndexOrThrow("mimetype"));
      String mimetype = value;
      if (value == null) {
         mimetype = "";
      }

      ContactRecord contact = (ContactRecord)this.contactsById.get(rawContactId);
      // Rows whose raw contact id has no known record are skipped and are not added to
      // updatedContacts.
      if (contact == null) {
         return Unit.INSTANCE;
      } else {
         // Only structured-name rows carry the prefix, given, middle, family and suffix parts,
         // read from data4, data2, data5, data3 and data6 in that order; a missing part becomes an
         // empty string.
         if (mimetype.equals("vnd.android.cursor.item/name")) {
            String column = cursor.getString(cursor.getColumnIndexOrThrow("data4"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.prefix = value;
            column = cursor.getString(cursor.getColumnIndexOrThrow("data2"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.firstName = value;
            column = cursor.getString(cursor.getColumnIndexOrThrow("data5"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.middleName = value;
            column = cursor.getString(cursor.getColumnIndexOrThrow("data3"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.surname = value;
            column = cursor.getString(cursor.getColumnIndexOrThrow("data6"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.suffix = value;
         }

         // These columns are copied from every row of a known contact, whatever its mimetype, so
         // the last row read for a contact decides their values.
         if (!this.skipPhotos) {
            String column = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"));
            value = column;
            if (column == null) {
               value = "";
            }

            contact.photoUri = value;
            contact.starred = cursor.getInt(cursor.getColumnIndexOrThrow("starred"));
            contact.contactId = cursor.getInt(cursor.getColumnIndexOrThrow("contact_id"));
            column = cursor.getString(cursor.getColumnIndexOrThrow("photo_thumb_uri"));
            value = empty;
            if (column != null) {
               value = column;
            }

            contact.thumbnailUri = value;
            // Unlike the other text columns, the ringtone is stored as read and may stay null.
            contact.ringtone = cursor.getString(cursor.getColumnIndexOrThrow("custom_ringtone"));
         }

         // Reached for every row of a known contact, including rows that changed nothing.
         this.updatedContacts.put(rawContactId, contact);
         return Unit.INSTANCE;
      }
   }
}
