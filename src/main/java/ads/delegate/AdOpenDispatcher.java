/*
 * Decides whether to show an open-style full-screen ad for a placement, guarded by a Cooldown. If
 * the cooldown reports available, the callback gets TRUE at once and nothing is shown. Otherwise
 * it checks a configured cool-down window and network state, gathers up to three candidate slots
 * whose config flags are 1, ranks them by reported revenue and launches DispatchNextAdCoroutine
 * for the best one. PageAdCallback then reports the outcome back through the same callback.
 */
package ads.delegate;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.alnolix.Cooldown;
import dravovex.AdSlot;
import dravovex.RevenueInfo;
import app.tracking.AdConfig;
import app.tracking.ItemSelector;
import app.tracking.AdConfigEntity;
import admodel.AdFormat;
import app.logging.KvStore;
import analytics.Analytics;
import com.blankj.utilcode.util.NetworkUtils;
import app.ads4.BackgroundConfig;
import app.ads4.ForegroundConfig;

public final class AdOpenDispatcher {
    /**
     * The callback gets TRUE when the call is skipped, FALSE when offline or no candidate has
     * revenue, and otherwise is passed to PageAdCallback for the shown ad.
     */
    public static void show(@NotNull androidx.fragment.app.FragmentActivity activity, @NotNull Cooldown cooldown, boolean useFirstPriority, @NotNull Function1 callback) {
        boolean available = cooldown.isAvailable();
        AdConfig config = cooldown.entry;
        AdConfigEntity selection = ItemSelector.select(config.getCachedAds());
        if (!available) {
            // cdTime is in seconds and only a positive value enables the window.
            if (selection.getCdTime() != 0 && selection.getCdTime() >= 0) {
                config.getClass();
                KvStore.INSTANCE.getClass();
                long coolingStart = KvStore.getLong("cooling_OPEN_AD", 0L);
                // Example: cdTime 30, cooling start 1,000,000 and now 1,020,000 give 20,000 <
                // 30,000, so TRUE is returned without showing. A stored 0 makes the elapsed time
                // the full clock value, so the window never blocks.
                if (System.currentTimeMillis() - coolingStart < selection.getCdTime() * 1000) {
                    callback.invoke(Boolean.TRUE);
                    return;
                }
            }
            boolean online = NetworkUtils.isConnected();
            String adUnitId = config.getPlacementName();
            if (!online) {
                callback.invoke(Boolean.FALSE);
                                Analytics.log("ad_no_network", adUnitId);
                return;
            }
            boolean hasRevenue = false;
            boolean useFirst = false;
            // The first slot is only considered when the caller asks for it and its splash flag is
            // 1; a null flag counts as 0.
            if (useFirstPriority) {
                Integer first = ItemSelector.select(config.getCachedAds()).getSplash();
                useFirst = (first != null ? first.intValue() : 0) == 1;
            }
            // Each flag comes from a fresh ItemSelector.select over the cached ads.
            Integer second = ItemSelector.select(config.getCachedAds()).getInterBid();
            boolean useSecond = (second != null ? second.intValue() : 0) == 1;
            Integer third = ItemSelector.select(config.getCachedAds()).getNativeBid();
            boolean useThird = (third != null ? third.intValue() : 0) == 1;
            // Candidates are (revenue, slot) pairs; -1 marks a slot without revenue info
            ArrayList candidates = new ArrayList(3);
            double missingRevenue = -1.0;
            if (useFirst) {
                app.ads3.AdSlot slot = ForegroundConfig.ad;
                RevenueInfo revenueInfo = slot.getRevenueInfo();
                // A slot with no revenue info enters the ranking at -1.0, so any slot with real
                // revenue is ranked above it.
                Double revenue = revenueInfo != null ? revenueInfo.revenue : -1.0;
                candidates.add(new Pair(revenue, slot));
            }
            if (useSecond) {
                app.ads3.AdSlot slot = BackgroundConfig.ad;
                RevenueInfo revenueInfo = slot.getRevenueInfo();
                Double revenue = revenueInfo != null ? revenueInfo.revenue : -1.0;
                candidates.add(new Pair(revenue, slot));
            }
            if (useThird) {
                app.ads3.AdSlot slot = unnamed.FeatureState.ad;
                RevenueInfo revenueInfo = slot.getRevenueInfo();
                Double revenue = revenueInfo != null ? revenueInfo.revenue : missingRevenue;
                candidates.add(new Pair(revenue, slot));
            }
            if (candidates.size() > 1) {
                // Sorts by revenue, highest first: (0.5, A), (-1, B), (1.2, C) becomes C, A, B.
                CollectionsKt.sortWith(candidates, (a, b) -> Double.compare((Double) ((Pair) b).getFirst(), (Double) ((Pair) a).getFirst()));
            }
            // best is null only when none of the three flags was 1.
            Pair best = !candidates.isEmpty() ? (Pair) candidates.get(0) : null;
                        if (best != null) {
                AdSlot topSlot = (AdSlot) best.getSecond();
                if (topSlot != null) {
                    // hasRevenue is logged for the top slot only and does not affect which slot is
                    // chosen.
                    hasRevenue = topSlot.hasRevenue();
                }
            }
            Analytics.log(adUnitId, hasRevenue);
            AdSlot chosen = best != null ? (AdSlot) best.getSecond() : null;
            com.anythink.basead.ui.e_2.a(1, adUnitId);
            if (chosen == null) {
                // With no candidate, ForegroundConfig.ad is used only so that an impression report
                // is still made.
                chosen = ForegroundConfig.ad;
            }
            chosen.reportImpression(adUnitId);
            // The list is sorted highest first, so a negative top revenue means every candidate is
            // negative, and nothing is shown.
            if (best == null || ((Number) best.getFirst()).doubleValue() < 0.0d) {
                callback.invoke(Boolean.FALSE);
                return;
            }
            AdSlot bestSlot = (AdSlot) best.getSecond();
            PageAdCallback pageAdCallback = new PageAdCallback(cooldown, callback, bestSlot);
            AdFormat adMode = AdFormat.OPEN;
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
            DispatchNextAdCoroutine dispatch = new DispatchNextAdCoroutine(bestSlot, activity, adUnitId, pageAdCallback, null);
            // launchWhenStarted waits until the activity is at least STARTED before the coroutine
            // picks how to present the slot.
            scope.launchWhenStarted(dispatch);
            return;
        }
        callback.invoke(Boolean.TRUE);
    }
}
