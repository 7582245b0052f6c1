/*
 * Converts contact data for display: nameOrDefault picks a label with a fallback, and buildRecord
 * copies a contact's fields into a new Recipient.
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
        // An empty display name counts as missing, so a null contact, a null name or an empty
        // string all yield defValue.
        if (name == null || name.isEmpty()) {
            return defValue;
        }
        return name;
    }
    @NotNull
    public static final Recipient buildRecord(@NotNull ContactInfo contact) {
        int rawId;
        int contactId;
        Integer id = contact.id;
        if (id != null) {
            rawId = id.intValue();
        } else {
            rawId = 0;
        }
        Integer storedContactId = contact.contactId;
        if (storedContactId != null) {
            contactId = storedContactId.intValue();
        } else {
            contactId = 0;
        }
        // Absent ids arrive here as 0, and the last two arguments are fresh empty lists.
        return new Recipient(rawId, contactId, contact.displayName(), contact.photoUri, contact.phoneNumbers, new ArrayList<>(), new ArrayList<>());
    }
}
