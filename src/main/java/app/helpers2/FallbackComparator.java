package app.helpers2;

import comparisons.ComparisonUtils;

import java.util.Comparator;

import app.db.model.CommMessage;

import sorting.MessageComparator;

// Composite comparator: delegates to another and falls back to messageId when equal.
public final class FallbackComparator<T> implements Comparator {

    public final MessageComparator delegate;

    public FallbackComparator(MessageComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        MessageComparator delegate = this.delegate;
        int result = delegate.compare(a, b);
        if (result == 0) {
            // Both arguments must be CommMessage, otherwise the cast throws.
            result = ComparisonUtils.compareValues(Long.valueOf(((CommMessage) a).messageId), Long.valueOf(((CommMessage) b).messageId));
        }
        return result;
    }

}
