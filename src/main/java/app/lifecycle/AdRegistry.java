package app.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;

import app.revenue.DravoVex;
import app.revenue.InterstitialDravoVex;
import app.revenue.RevenueTierPolicy;
import app.revenue.ThresholdRevenueReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The ad-revenue trackers app.ads2.AdRevenueListener hands each paid impression to (every
 * app.revenue policy: the revenue tiers, the small-threshold reports and the interstitial one),
 * and the switch for the purchase-style revenue event. Callers lock INSTANCE while they read the list.
 */
public final class AdRegistry {
    public static final AdRegistry INSTANCE = new AdRegistry();

    public static final ArrayList<DravoVex> trackers = new ArrayList<>(Arrays.asList(
            new RevenueTierPolicy(), new ThresholdRevenueReporter(), new InterstitialDravoVex()));

    public static final Lazy<FeatureFlags> flags = LazyKt.lazy(FeatureFlags::new);

    private AdRegistry() {
    }
}
