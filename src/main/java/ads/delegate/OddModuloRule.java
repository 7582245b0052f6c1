/*
 * Reports expired when the count stored under adUnitId is odd: 3 expires, while 4, or a missing
 * key read as 0, does not.
 */
package ads.delegate;

import app.logging.KvStore;

public final class OddModuloRule extends AdRequest2 {
    public OddModuloRule(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final boolean isExpired() {
        int count = KvStore.getInt(this.adUnitId, 0);
        return count % 2 != 0;
    }
}
