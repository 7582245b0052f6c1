package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * An [AdPool] for [MediationAdapter] ads, backed by [AdFactory] and [AdPools.interstitialPool].
 *
 * @param placement The placement identifier for the ad. Defaults to an empty string if not provided.
 */
public final class InterstitialAdProvider extends AdPool<MediationAdapter> {

    /**
     * Delegates with an empty placement, so the pool starts with no placement set.
     */
    public InterstitialAdProvider() {
        this("");
    }

    public InterstitialAdProvider(@NotNull String placement) {
        super(placement, AdFactory.instance, AdPools.interstitialPool);
    }

    /**
     * Only reports the placement to analytics with format code 3; it starts no load itself.
     */
    @Override
    public final void loadAd(@NotNull String placement) {
        // Analytics hook: reports the placement with format code 3.
        AnalyticsReporter.reportShouldShow(placementId, placement, 3);
    }
}
