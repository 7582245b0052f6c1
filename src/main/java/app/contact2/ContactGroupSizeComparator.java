/*
 * Sorts recipients by how many phone numbers each holds, largest count first.
 */
package app.contact2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.contacts.Recipient;

/** Orders recipients with more phone numbers first. */
public final class ContactGroupSizeComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
        // The arguments are swapped to reverse the order: a recipient with 3 numbers compared with
        // one holding 1 number gives a negative result, so it sorts first.
        return ComparisonsKt.compareValues(((Recipient)second).phoneNumbers.size(), ((Recipient)first).phoneNumbers.size());
   }
}
