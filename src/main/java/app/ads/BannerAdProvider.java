package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * An [AdPool] for [AdController] ads, backed by [SecondaryTypeFactory.TYPE_B] and [AdPools.rewardedPool].
 *
 * @param placement The placement identifier for the ad. Defaults to an empty string if not provided.
 */
public final class BannerAdProvider extends AdPool<AdController> {

    /**
     * Delegates with an empty placement, so the pool starts with no placement set.
     */
    public BannerAdProvider() {
        this("");
    }

    public BannerAdProvider(@NotNull String placement) {
        super(placement, SecondaryTypeFactory.TYPE_B, AdPools.rewardedPool);
    }

    /**
     * Only reports the placement to analytics with format code 2; it starts no load itself.
     */
    @Override
    public final void loadAd(@NotNull String placement) {
        // Analytics hook: reports the placement with format code 2.
        AnalyticsReporter.reportShouldShow(placementId, placement, 2);
    }
}
