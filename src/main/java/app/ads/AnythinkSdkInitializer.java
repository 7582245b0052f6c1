/*
 * Initializes the AnyThink SDK from AdManager.bannerConfig and controls the SDK's forbidden
 * network firm list. startInit checks the context and config, sets an optional local strategy
 * asset path, and turns off network debug logging. It then applies the filter in forced mode,
 * calls ATSDK.init with the config's appId and appKey, and reports the outcome to the adapter.
 * Every failure path, including any throwable, reports false with a message. The bid token methods
 * return null or empty strings. NetworkFilter computes its block decision once from the stored
 * "data3" string, caches it in HourUtil.cachedRestriction, and records the last applied state in
 * networkFilterApplied.
 */
package app.ads;

import kotlin.text.StringsKt;
import com.obvavo.contact.elbelio.MyApp;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.util.HourUtil;

public final class AnythinkSdkInitializer extends AdapterInitializer {

    /**
     * True when firm "1" is not being forbidden, that is, when the filter decided not to block.
     */
    public static boolean networkFilterApplied;

    public final Set pendingKeys =
            Collections.synchronizedSet(new HashSet<>());

    @Override
    public final String getBiddingToken() {
        return null;
    }

    @Override
    @NotNull
    public final String buildWinToken(double priceAtStart, String bidId3) {
        return "";
    }

    @Override
    @NotNull
    public final String buildLossToken(String id, double priceAtStart, LossReason isWin) {
        return "";
    }

    @Override
    @NotNull
    public final String buildBidToken(double priceAtStart, String bidId3) {
        return "";
    }

    @Override
    public final void startInit(InitCallbackAdapter adapter) {
        // Results go to the adapter wrapped by the callback, not to this initializer.
        AdapterInitializer provider = adapter.adapter;
        try {
            Context context = MyApp.getContext();
            if (context == null) {
                provider.onInitResult(false, "init error by context is null");
                return;
            }
            InitInfo bannerConfig = AdManager.bannerConfig;
            if (bannerConfig == null) {
                provider.onInitResult(false, "init error by empty info");
                return;
            }
            String assetPath = bannerConfig.assetPath;
            // A blank asset path is skipped, so the SDK keeps its default strategy source.
            if (!StringsKt.isBlank(assetPath)) {
                ATSDK.setLocalStrategyAssetPath(context, assetPath);
            }
            ATSDK.setNetworkLogDebug(false);
            NetworkFilter.applyNetworkFilter(true);

            // The config is read again and null-checked before init, even though the earlier check
            // already returned when it was null.
            InitInfo bannerConfig1 = AdManager.bannerConfig;
            String appId = bannerConfig1 != null ? bannerConfig1.appId : null;
            String appKey = bannerConfig1 != null ? bannerConfig1.appKey : null;
            ATSDK.init(context, appId, appKey);

            provider.onInitResult(true, "");
        } catch (Throwable t) {
            provider.onInitResult(false, t.getMessage());
        }
    }

    public static final class NetworkFilter {
        public static void applyNetworkFilter(boolean forceRestrict) {
            String str = AdManager.appId;
            Boolean cached = HourUtil.cachedRestriction;
            boolean shouldBlock;
            // Only the first call reads "data3"; later calls reuse the cached Boolean. For
            // example, a stored value of "x_aura_int" contains "aura_int", so shouldBlock is true
            // and stays cached.
            if (cached == null) {
                String location = MmkvStore.getString("data3");
                if (location == null) {
                    location = "";
                }

                shouldBlock = StringsKt.contains(location, "onedigitalturbine_int", false)
                        || StringsKt.contains(location, "aura_int", false);
                HourUtil.cachedRestriction = shouldBlock;
            } else {
                shouldBlock = cached;
            }
            // In forced mode, the flag is set and firm "1" is forbidden only when blocking; the
            // list is never cleared on this path.
            if (forceRestrict) {
                AnythinkSdkInitializer.networkFilterApplied = !shouldBlock;
                if (shouldBlock) {
                    ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                    return;
                }
                return;
            }

            // In unforced mode, the SDK is called only when the decision differs from the recorded
            // state. For example, if the flag is true and shouldBlock is true, then current is
            // false, which differs, so the list is set to "1".
            boolean currentState = !shouldBlock;
            boolean stateChanged = AnythinkSdkInitializer.networkFilterApplied != currentState;
            if (stateChanged) {
                AnythinkSdkInitializer.networkFilterApplied = currentState;
                if (shouldBlock) {
                    ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                } else {
                    ATSDK.setForbidNetworkFirmIdList(Collections.emptyList());
                }
            }
        }
    }
}
