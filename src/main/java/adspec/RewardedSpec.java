package adspec;

import app.ads.AdLoaderWrapper;
import app.ads.RewardedAdProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Rewarded format: the pool of AdLoaderWrapper ads (RewardedAdProvider).
 */
public final class RewardedSpec extends AdSpec<AdLoaderWrapper, RewardedAdProvider> {
    public RewardedSpec(@NotNull String placementId) {
        super(new RewardedAdProvider(placementId));
    }
}
