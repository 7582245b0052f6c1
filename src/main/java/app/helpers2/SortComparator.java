/*
 * A Comparator whose mode picks the rule: mode 0 sorts SIM accounts by ascending id, and any other
 * mode sorts query parameters by date.
 */
package app.helpers2;

import java.util.Comparator;

import app.calllog.model.SIMAccount;
import app.db.model.ContactQueryParams;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((SIMAccount) first).getId(), ((SIMAccount) second).getId());
            default:
                // Descending order
                return ComparisonsKt.compareValues(((ContactQueryParams) second).date, ((ContactQueryParams) first).date);
        }
    }
}
