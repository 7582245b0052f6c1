package adspec;

import app.ads.InterstitialAdProvider;
import app.ads.MediationAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Native banner format: the pool of MediationAdapter ads (InterstitialAdProvider).
 */
public final class NativeBannerSpec extends AdSpec<MediationAdapter, InterstitialAdProvider> {
    public NativeBannerSpec(@NotNull String placementId) {
        super(new InterstitialAdProvider(placementId));
    }
}
