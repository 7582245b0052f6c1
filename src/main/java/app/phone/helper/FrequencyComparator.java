package app.phone.helper;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

// Orders map entries by the size of their list values, largest first.
public final class FrequencyComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped to get descending order. Equal sizes compare as 0, so a stable
        // sort keeps their order.
        return ComparisonsKt.compareValues(
            ((List)((Map.Entry)b).getValue()).size(),
            ((List)((Map.Entry)a).getValue()).size()
        );
    }
}
