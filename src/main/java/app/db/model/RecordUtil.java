/*
 * Helpers that turn a ContactInfo into values used elsewhere: a display name with a fallback, and
 * a Recipient built from the contact's ids, name, photo URI and phone numbers.
 */
package app.db.model;

import java.util.ArrayList;

import app.contacts.Recipient;

import org.jetbrains.annotations.NotNull;

public final class RecordUtil {


    @NotNull
    public static final String nameOrDefault(ContactInfo contact, @NotNull String defValue) {
        String name;
        if (contact != null) {
            name = contact.displayName();
        } else {
            name = null;
        }
        // A whitespace-only name is not empty, so it is returned as is; only a null contact, a
        // null name or a zero-length name falls back to defValue.
        if (name == null || name.isEmpty()) {
            return defValue;
        }
        return name;
    }
    @NotNull
    public static final Recipient buildRecord(@NotNull ContactInfo contact) {
        int i;
        int i2;
        Integer id = contact.id;
        if (id != null) {
            i = id.intValue();
        } else {
            i = 0;
        }
        Integer score = contact.contactId;
        if (score != null) {
            i2 = score.intValue();
        } else {
            i2 = 0;
        }
        // Null ids become 0, and the two trailing lists are new and empty for each Recipient.
        return new Recipient(i, i2, contact.displayName(), contact.photoUri, contact.phoneNumbers, new ArrayList<>(), new ArrayList<>());
    }
}
