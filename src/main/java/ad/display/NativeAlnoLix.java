/*
 * Singleton strategy that acts only for preloaded natives. It reports an impression and logs
 * whether the slot has revenue. Calls that are not preloads do nothing.
 */
package ad.display;

import dravovex.AdSlot;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import analytics.Analytics;

public final class NativeAlnoLix extends BaseDurationStrategy {
    @NotNull
    public static final NativeAlnoLix instance = new NativeAlnoLix();

    public final void showNative(@NotNull String placementId, AdSlot adSlot, boolean isPreload, int position) {
        if (isPreload) {
            // Passes the position and placement on before the impression is reported.
            com.anythink.basead.ui.e_2.a(position, placementId);
            // Without a slot of its own the shared helper reports the impression
            (adSlot == null ? getHelper() : adSlot).reportImpression(placementId);
            // Stays false when there is no slot, so the log records no revenue.
            boolean hasRevenue = false;
            if (adSlot != null) {
                hasRevenue = adSlot.hasRevenue();
            }
            Analytics.log(placementId, hasRevenue);
        }
    }
}
