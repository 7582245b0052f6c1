/*
 * Reports through a callback whether a phone number belongs to a known contact. It first searches
 * the given recipient list for a recipient with that number, and only when none matches does it
 * read contacts from the cursor and search those. The callback is invoked exactly once per call
 * with the outcome.
 */
package app.contact2;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.callhelper.ContactsQuery;
import app.ads.CallScreeningAction;
import app.contacts.Recipient;

/**
 * Reports whether the phone number belongs to a known contact, looking first in the
 * given list and then in the contacts read from the cursor.
 */
public final class ExactContactLookup implements Function1 {

   public final CallScreeningAction callback;
   public final Cursor cursor;
   public final String phone;

   public ExactContactLookup(CallScreeningAction callback, Cursor cursor, String phone) {
      this.callback = callback;
      this.cursor = cursor;
      this.phone = phone;
   }

   @Override
   public final Object invoke(Object p1) { 
      // The argument must be an ArrayList of Recipient objects, otherwise the cast fails.
      Iterator contacts = ((ArrayList)p1).iterator();

      // The outer loop only walks the list until the first match or its end; the body then
      // returns, so it never repeats the check.
      while(true) {
         Object candidate;
         if (contacts.hasNext()) {
            candidate = contacts.next();
            if (!((Recipient)candidate).hasPhoneNumber(phone)) {
               continue;
            }
         } else {
            candidate = null;
         }

         Recipient recipient = (Recipient)candidate;
         CallScreeningAction action = callback;
         if (recipient == null) {
            Uri uri = ContactsQuery.CONTACTS_URI;
            // The cursor is read only when the list has no match, which avoids reading every
            // contact when the given list is enough.
            Iterator cursorContacts = ContactsQuery.Companion.readContacts(cursor).iterator();

            Object found;
            while(true) {
               if (cursorContacts.hasNext()) {
                  found = cursorContacts.next();
                  if (!((Recipient)found).hasPhoneNumber(phone)) {
                     continue;
                  }
               } else {
                  found = null;
               }
               break;
            }

            boolean exists;
            if (found != null) {
               exists = true;
            } else {
               exists = false;
            }

            // Reports false only when neither the list nor the cursor contacts hold the number.
            action.invoke(exists);
         } else {
            action.invoke(true);
         }

         return Unit.INSTANCE;

      }
   }
}
