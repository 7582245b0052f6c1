package adspec;

import app.ads.AdInstance;
import app.ads.AdLogger2;

import org.jetbrains.annotations.NotNull;

/**
 * App-open format: the splash pool of AdInstance ads (AdLogger2).
 */
public final class AppOpenSpec extends AdSpec<AdInstance, AdLogger2> {
    public AppOpenSpec(@NotNull String placementId) {
        super(new AdLogger2(placementId));
    }
}
