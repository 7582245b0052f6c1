package adspec;

import app.ads.AdController;
import app.ads.BannerAdProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Interstitial format: the pool of AdController ads (BannerAdProvider).
 */
public final class InterstitialSpec extends AdSpec<AdController, BannerAdProvider> {
    public InterstitialSpec(@NotNull String placementId) {
        super(new BannerAdProvider(placementId));
    }
}
