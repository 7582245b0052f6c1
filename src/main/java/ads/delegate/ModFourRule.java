/*
 * Reports expired unless the count stored under adUnitId is a multiple of four: 6 expires, while
 * 8, or a missing key read as 0, does not.
 */
package ads.delegate;

import app.logging.KvStore;

public final class ModFourRule extends AdRequest2 {
    public ModFourRule(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final boolean isExpired() {
        int count = KvStore.getInt(this.adUnitId, 0);
        return count % 4 != 0;
    }
}
