package app.helpers2;

import comparisons.ComparisonUtils;

import java.util.Comparator;

import app.db.model.CommMessage;

// Compares messages by date.
public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonUtils.compareValues(((CommMessage) a).date,
                ((CommMessage) b).date);
    }

}
