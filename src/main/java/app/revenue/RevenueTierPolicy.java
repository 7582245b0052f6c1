/*
 * Policy that allows any ad type while the feature flags are enabled and keeps accumulated revenue
 * in KvStore. Each addRevenue call adds to the stored total. It then sends an Ad_Revenue_ event
 * for every tier that the total newly reaches.
 */
package app.revenue;

import dravovex.AdInfo;

import analytics.Analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.lifecycle.FeatureFlags;

import app.logging.KvStore;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class RevenueTierPolicy implements DravoVex {

    /**
     * Thresholds must stay in ascending order, because addRevenue stops at the first one that is
     * not reached.
     */
    @NotNull
    public final Pair<Double, String>[] rewardTiers = new Pair[]{new Pair(Double.valueOf(0.01d), "0010"), new Pair(Double.valueOf(0.02d), "0020"), new Pair(Double.valueOf(0.03d), "0030"), new Pair(Double.valueOf(0.04d), "0040"), new Pair(Double.valueOf(0.05d), "0050"), new Pair(Double.valueOf(0.06d), "0060"), new Pair(Double.valueOf(0.07d), "0070"), new Pair(Double.valueOf(0.08d), "0080"), new Pair(Double.valueOf(0.09d), "0090"), new Pair(Double.valueOf(0.1d), "0100"), new Pair(Double.valueOf(0.2d), "0200"), new Pair(Double.valueOf(0.3d), "0300"), new Pair(Double.valueOf(0.4d), "0400"), new Pair(Double.valueOf(0.5d), "0500"), new Pair(Double.valueOf(0.6), "0600"), new Pair(Double.valueOf(0.7), "0700"), new Pair(Double.valueOf(0.8), "0800"), new Pair(Double.valueOf(0.9), "0900"), new Pair(Double.valueOf(1.0), "1000")};

    @NotNull
    public final Lazy frequencyCap = LazyKt.lazy(new SwitchSupplier(0));

    @Override
    public final boolean allowAd(@NotNull AdInfo pType) {
        return ((FeatureFlags) frequencyCap.getValue()).isEnabled();
    }

    // Reports every tier crossed by the new accumulated revenue.
    @Override
    public final void addRevenue(double delta) {
        KvStore kvStore = KvStore.INSTANCE;
        kvStore.getClass();
        double previous = KvStore.getDouble("");
        double d = delta + previous;
        // The new total is saved before any event is sent.
        KvStore.putDouble(d, "");
        for (Pair<Double, String> pair : rewardTiers) {
            // Tiers at or below the old total are skipped. For example, with an old total of 0.015
            // and a delta of 0.02 the new total is 0.035: 0.01 is skipped, 0.02 and 0.03 are
            // reported, and the loop returns at 0.04.
            if (previous < pair.getFirst().doubleValue()) {
                if (!(d >= pair.getFirst().doubleValue())) {
                    return;
                }
                String str2 = "Ad_Revenue_" + ((String) pair.getSecond());
                Analytics.sendEvent(str2, null);
                Analytics.sendBundleEvent(null, str2);
            }
        }
    }
}
