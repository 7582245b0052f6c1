/*
 * Converts a list of ContactInfo into a new ArrayList of ContactRecord, one record per contact in
 * the same order. Names, photo, numbers, emails, addresses, events, notes, websites, IMs and
 * ringtone are passed through, while company and job position are combined into one Organization.
 */
package app.contact2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.calllog.model.ContactRecord;
import app.db.model.ContactGroup;
import app.db.model.ContactInfo;
import app.organization.Organization;

public final class ContactRecordMapper {

    @NotNull
    public static final ArrayList<ContactRecord> toContactRecords(@NotNull List<ContactInfo> contacts) {
        Iterable<ContactInfo> iterable = (Iterable) contacts;
        // collectionSizeOrDefault presizes the list to the input size, or to 10 when the iterable
        // is not a Collection.
        ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ContactInfo contact : iterable) {
            Integer id;
            Integer rawContactId;
            // Missing ids become 0; name and detail fields are passed through unchanged
            records.add(new ContactRecord((id = contact.id) != null ? id.intValue() : 0, contact.prefix,
                    contact.firstName, contact.middleName, contact.surname, contact.suffix,
                    contact.nickname, contact.photoUri, contact.phoneNumbers, contact.emails, contact.addresses,
                    contact.events, "", contact.starred,
                    (rawContactId = contact.contactId) != null ? rawContactId.intValue() : 0, "", null,
                    contact.notes, new ArrayList<ContactGroup>(),
                    new Organization(contact.company, contact.jobPosition), contact.websites, contact.ims,
                    "", contact.ringtone));
        }
        ArrayList<ContactRecord> result = new ArrayList<>();
        // The records are copied into a second, exactly typed list; an empty input yields an empty
        // list.
        CollectionsKt.toCollection(records, result);
        return result;
    }
}
