package app.ads;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * A comparator that orders Double values from highest to lowest.
 */
public final class DescendingPriceComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Arguments are swapped so larger values sort first; e.g. 3.0, 1.5, 2.0 sort to 3.0, 2.0,
        // 1.5.
        return ComparisonsKt.compareValues((Double) o2, (Double) o1);
    }
}
