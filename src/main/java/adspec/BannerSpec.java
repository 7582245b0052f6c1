package adspec;

import app.ads.AdLogger;
import app.ads.BannerAdapter2;

import org.jetbrains.annotations.NotNull;

/**
 * Banner format: the banner pool of BannerAdapter2 ads (AdLogger).
 */
public final class BannerSpec extends AdSpec<BannerAdapter2, AdLogger> {
    public BannerSpec(@NotNull String placementId) {
        super(new AdLogger(placementId));
    }
}
