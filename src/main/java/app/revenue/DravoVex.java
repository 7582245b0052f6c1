/*
 * Contract for ad policies: whether an ad type may be shown, and how earned revenue is recorded.
 */
package app.revenue;

import dravovex.AdInfo;

import org.jetbrains.annotations.NotNull;

public interface DravoVex {
    boolean allowAd(@NotNull AdInfo adInfo);

    void addRevenue(double d);
}
