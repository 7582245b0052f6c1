/*
 * Both arguments are cast to CommMessage, and compareValues orders their date fields ascending.
 */
package app.helpers2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.db.model.CommMessage;

// Compares messages by date.
public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((CommMessage) a).date,
                ((CommMessage) b).date);
    }

}
