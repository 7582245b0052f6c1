/*
 * A Comparator that orders by the wrapped PriorityComparator and breaks ties by ascending
 * CommMessage id, giving messages a total order.
 */
package app.helpers2;

import java.util.Comparator;

import app.db.model.CommMessage;

import kotlin.comparisons.ComparisonsKt;

public final class IdTiebreakComparator<T> implements Comparator<T> {

    public final PriorityComparator delegate;

    public IdTiebreakComparator(PriorityComparator priorityComparator) {
        this.delegate = priorityComparator;
    }

    public final int compare(T left, T right) {
        int compare = delegate.compare(left, right);
        // Equal priority falls back to the message id
        return compare == 0 ? ComparisonsKt.compareValues(Long.valueOf(((CommMessage) left).id), Long.valueOf(((CommMessage) right).id)) : compare;
    }
}
