/*
 * Used by PriceFloorTable.findFloorPrice to visit bucket prices in order.
 */
package app.ads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders prices from highest to lowest. */
public final class DescendingDoubleComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses the natural order; compareValues ranks null lowest, so
        // null values sort last.
        return ComparisonsKt.compareValues((Double) obj2, (Double) obj);
    }
}
