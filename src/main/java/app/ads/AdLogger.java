/*
 * A banner-pool AdPool whose loadAd loads nothing. Instead it sends a should-show report with ad
 * type 1, which counts the valid banner-pool entries for this placement.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdLogger extends AdPool<BannerAdapter2> {

    public AdLogger() {
        super("", PrimaryTypeFactory.TYPE_A, AdPools.bannerPool);
    }

    @Override
    public final void loadAd(@NotNull String placementName) {
        AnalyticsReporter.reportShouldShow(this.placementId, placementName, 1);
    }

    public AdLogger(@NotNull String placementId) {
        super(placementId, PrimaryTypeFactory.TYPE_A, AdPools.bannerPool);
    }
}
