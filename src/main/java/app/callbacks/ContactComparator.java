/*
 * Orders contacts so that those matching the query number come first.
 */
package app.callbacks;

import java.util.Comparator;

import app.db.model.ContactInfo;
import kotlin.comparisons.ComparisonsKt;

public final class ContactComparator<T> implements Comparator {
    public final String query;

    public ContactComparator(String query) {
        this.query = query;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ContactInfo contact = (ContactInfo) obj;
        String query = this.query;
        // Negating puts matches first, because false sorts before true. Two matches or two misses
        // compare equal, so a stable sort keeps their order.
        return ComparisonsKt.compareValues(!ContactInfo.matchesNumber(contact, query), !ContactInfo.matchesNumber((ContactInfo) obj2, query));
    }
}
