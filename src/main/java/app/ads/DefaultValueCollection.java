package app.ads;

import org.jetbrains.annotations.NotNull;

public final class DefaultValueCollection extends ValueCollection {

    @NotNull
    public static final DefaultValueCollection INSTANCE = new DefaultValueCollection();

    /** The bidding session's name for adding a bid to the shared collection (ValueCollection.add). */
    public static void report(@NotNull String id, @NotNull String placementId, @NotNull String key, int slot, double price, boolean replace) {
        INSTANCE.add(id, placementId, key, slot, price, replace);
    }

    /**
     * The bidding session's removal of one reported bid. The key is built with value 0.0, which
     * CacheKey's equality leaves out, so it finds the stored bid whatever its price.
     */
    public static void remove(int slot, @NotNull String id, @NotNull String placementId, @NotNull String uniqueInstanceId) {
        synchronized (INSTANCE) {
            INSTANCE.values.remove(new CacheKey(slot, id, placementId, 0.0, uniqueInstanceId));
        }
    }

    /**
     * The price lookup's name for {@link ValueCollection#maxValue}: the highest bid reported for
     * slot, or over all slots when slot is null; 0.0 when there is none.
     */
    public static double create(Integer slot) {
        synchronized (INSTANCE) {
            return INSTANCE.maxValue(slot);
        }
    }
}
