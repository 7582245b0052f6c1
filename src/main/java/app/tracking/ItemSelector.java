/*
 * Chooses an ad config according to how many days have passed since install.
 */
package app.tracking;

import app.consent.GlobalKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ItemSelector {

    // Picks the first item whose day range contains the days since install, or a default item.
    public static final AdConfigEntity select(@NotNull ArrayList ads) {
        int daysSinceInstall = GlobalKt.getDaysSinceInstall();
        // A negative count is treated as day 0.
        if (daysSinceInstall < 0) {
            daysSinceInstall = 0;
        }
        Iterator it = ads.iterator();
        AdConfigEntity adItem = null;
        while (it.hasNext()) {
            AdConfigEntity candidate = (AdConfigEntity) it.next();
            int minDay = candidate.getRegMin();
            // Both bounds are inclusive: with a minimum of 3 and a maximum of 7, days 3 through 7
            // match and day 8 does not. When ranges overlap, the earlier item in the list wins.
            if (daysSinceInstall <= candidate.getRegMax() && minDay <= daysSinceInstall) {
                adItem = candidate;
                break;
            }
        }
        if (adItem != null) {
            adItem.toString();
            return adItem;
        }
        Objects.toString(adItem);
        // An empty list or no matching range yields a new default entity, never null.
        return new AdConfigEntity();
    }
}
