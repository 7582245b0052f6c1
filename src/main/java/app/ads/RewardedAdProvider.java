package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * An [AdPool] for [AdLoaderWrapper] ads, backed by [AdapterFactory] and [AdPools.nativePool].
 *
 * @param placement The placement identifier for the ad. Defaults to an empty string if not provided.
 */
public final class RewardedAdProvider extends AdPool<AdLoaderWrapper> {

    /**
     * Delegates with an empty placement, so the pool starts with no placement set.
     */
    public RewardedAdProvider() {
        this("");
    }

    public RewardedAdProvider(@NotNull String placement) {
        super(placement, AdapterFactory.instance, AdPools.nativePool);
    }

    /**
     * Only reports the placement to analytics with format code 4; it starts no load itself.
     */
    @Override
    public final void loadAd(@NotNull String placement) {
        // Analytics hook: reports the placement with format code 4.
        AnalyticsReporter.reportShouldShow(placementId, placement, 4);
    }
}
