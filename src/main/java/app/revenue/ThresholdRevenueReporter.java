/*
 * Policy that allows every ad and keeps four independent revenue counters in KvStore, one for each
 * threshold. Each addRevenue call adds the same delta to all four counters. A counter that reaches
 * its threshold sends its event with the rounded total and restarts from zero.
 */
package app.revenue;

import android.os.Bundle;

import dravovex.AdInfo;

import analytics.Analytics;

import app.logging.KvStore;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class ThresholdRevenueReporter implements DravoVex {
    // Accumulates revenue under the event key and reports it once the threshold is reached.
    public static void reportThreshold(String event, double delta, double threshold) {
        String str = "".concat(event);
        String doubleKey = "".concat(str);
        KvStore kvStore = KvStore.INSTANCE;
        kvStore.getClass();
        double d = KvStore.getDouble(doubleKey) + delta;
        // For example, with a threshold of 0.005 and deltas of 0.003 and then 0.003: 0.003 is
        // stored first, then 0.006 is reported and the counter is reset. The excess over the
        // threshold is not carried forward.
        if (d >= threshold) {
            Bundle bundle = new Bundle();
            bundle.putString("currency", "");

            // Rounds to six decimal places, so 0.0123456789 becomes 0.012346.
            double rint = Math.rint(d * 1000000) / 1000000;
            bundle.putDouble("value", rint);

            Unit unit = Unit.INSTANCE;

            Analytics.sendBundleEvent(bundle, str);
            KvStore.putDouble(0.0d, doubleKey);
        } else {
            KvStore.putDouble(d, doubleKey);
        }
    }

    @Override
    public final boolean allowAd(@NotNull AdInfo pType) {
        return true;
    }

    @Override
    public final void addRevenue(double delta) {
        reportThreshold("0005", delta, 0.005d);
        reportThreshold("0010", delta, 0.01d);
        reportThreshold("0020", delta, 0.02d);
        reportThreshold("0050", delta, 0.05d);
    }
}
