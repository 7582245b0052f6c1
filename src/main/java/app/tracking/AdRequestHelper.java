/*
 * Runs an ad request only when the config allows it and the device is connected; otherwise
 * onCancelled runs, and a network-error event is logged for the offline case. Any throwable from
 * these calls, the request included, is caught and printed, so callers never see it.
 */
package app.tracking;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.NetworkUtils;

public final class AdRequestHelper {

    public static final void runAdRequest(@NotNull AdConfig config, Function0<Unit> onCancelled, @NotNull Function0<Unit> request) {
        try {
            if (config.shouldShowAd()) {
                if (!NetworkUtils.isConnected()) {
                    AnalyticsLogger.logEvent("ad_net_error_" + config.getPlacementName(), null);
                    onCancelled.invoke();
                } else {
                    request.invoke();
                }
            } else {
                onCancelled.invoke();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
