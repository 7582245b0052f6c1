/*
 * Initializes the TradPlus SDK and reports the outcome through the callback's adapter. A missing
 * context, a missing reward config or any exception is reported as finishInit(false, reason);
 * success is left to the TradPlusInitBridge listener registered before initSdk. It holds a
 * synchronized set of placement keys shared with the banner adapter, and returns null or empty
 * strings for bidding tokens. Its nested PlacementConfig keeps TradPlus's per-placement custom map
 * in step with a cached flag derived from the stored data3 string.
 */
package app.ads;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import com.obvavo.contact.elbelio.MyApp;

import android.content.Context;

import com.tradplus.ads.base.util.SegmentUtils;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import bridge.TradPlusInitBridge;
import app.util.HourUtil;

public final class TradPlusAdapter extends AdapterInitializer {

    /**
     * Collections.synchronizedSet makes single add and remove calls thread-safe, but iterating
     * over the set still needs a lock on it.
     */
    public final Set<String> activeKeys = Collections.synchronizedSet(new HashSet<>());

    /** The same set, under the name the load listeners use for their duplicate-load check. */
    public final Set<String> loadedPlacements = activeKeys;

    @Override
    public final void startInit(InitCallbackAdapter callback) {
        AdapterInitializer adapter = callback.adapter;
        try {
            Context context = MyApp.getContext();
            if (context == null) {
                adapter.finishInit(false, "init error by context is null");
                return;
            }

            if (AdManager.rewardConfig != null) {
                // The init listener is registered before initSdk, so it is in place when the SDK
                // reports completion.
                TradPlusSdk.setTradPlusInitListener(new TradPlusInitBridge(callback));
                ConfigKey cfg = AdManager.rewardConfig;
                TradPlusSdk.initSdk(context, cfg != null ? cfg.value : null);
            } else {
                adapter.finishInit(false, "init error by empty info");
            }
        } catch (Throwable t) {
            adapter.finishInit(false, t.getMessage());
        }
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }

    @Override
    @NotNull
    public final String buildBidToken(double price, String sourceId) {
        return "";
    }

    @Override
    @NotNull
    public final String buildWinToken(double price, String sourceId) {
        return "";
    }

    @Override
    @NotNull
    public final String buildLossToken(String sourceId, double price, LossReason reason) {
        return "";
    }

    public static final class PlacementConfig {
        public static void applySegment(@NotNull String placementId) {
            String appId = AdManager.appId;
            Boolean cached = HourUtil.cachedRestriction;

            boolean noMeta;
            // The flag is computed once from data3 and cached in HourUtil; later calls reuse it
            // even if data3 changes.
            if (cached == null) {
                String currentData = MmkvStore.getString("data3");
                if (currentData == null) currentData = "";

                // For example, a data3 string containing aura_int gives noMeta true, and an absent
                // value, read as empty, gives false.
                noMeta = StringsKt.contains(currentData, "onedigitalturbine_int", false) ||
                        StringsKt.contains(currentData, "aura_int", false);
                HourUtil.cachedRestriction = noMeta;
            } else {
                noMeta = cached;
            }
            boolean customState = !noMeta;

            Map<String, String> map = SegmentUtils.customPlacementMap.get(placementId);
            // exists is true only when a custom map is present and contains the custom_nometa key.
            boolean exists = map != null && map.containsKey("custom_nometa");

            // The custom map is re-initialised only when the presence of the flag disagrees with
            // noMeta, with "1" when noMeta is true and the empty map from MapsKt.emptyMap() otherwise.
            if (!exists != customState) {
                if (noMeta) {
                    SegmentUtils.initPlacementCustomMap(placementId, Collections.singletonMap("custom_nometa", "1"));
                } else {
                    SegmentUtils.initPlacementCustomMap(placementId, MapsKt.emptyMap());
                }
            }
        }
    }
}
