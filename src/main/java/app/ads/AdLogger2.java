/*
 * An ad pool wired to the shared default factory and the splash pool, whose loadAd only sends a
 * should-show analytics report for its placement and the given string.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdLogger2 extends AdPool<AdInstance> {

    public AdLogger2() {
        this("");
    }

    public AdLogger2(@NotNull String str) {
        super(str, PoolFactory.DEFAULT_POOL, AdPools.splashPool);
    }

    @Override
    public final void loadAd(@NotNull String str) {
        AnalyticsReporter.reportShouldShow(placementId, str, 5);
    }
}
