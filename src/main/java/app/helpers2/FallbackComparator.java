/*
 * Both arguments are cast to CommMessage, so ties are settled by comparing their id fields
 * ascending. For example, a tie between ids 7 and 3 returns a positive value, placing id 3 first.
 */
package app.helpers2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.db.model.CommMessage;



// Composite comparator: delegates to another and falls back to messageId when equal.
public final class FallbackComparator<T> implements Comparator {

    public final Comparator delegate;

    public FallbackComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        Comparator delegate = this.delegate;
        int result = delegate.compare(a, b);
        if (result == 0) {
            result = ComparisonsKt.compareValues(Long.valueOf(((CommMessage) a).id), Long.valueOf(((CommMessage) b).id));
        }
        return result;
    }

}
