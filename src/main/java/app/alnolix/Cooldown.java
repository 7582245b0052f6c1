/*
 * Base for ad placements that gate showing on a daily limit and a delay window. The constructor
 * loads the placement's AdConfig from AlnoLixCache and records lastShownAt. Subclasses supply min
 * and max delays in milliseconds, and isAvailable combines those with the limit check.
 * startCooling records a timestamp in KvStore.
 */
package app.alnolix;

import app.consent.GlobalKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import app.logging.KvStore;

import app.tracking.AdConfig;
import app.tracking.ItemSelector;
import app.tracking.AdConfigEntity;

public abstract class Cooldown {

    @NotNull
    public final AdConfig entry;

    @NotNull
    public final Lazy configLazy;
    public long lastShownAt;

    public Cooldown(String str) {
        AdConfig loadAd = AlnoLixCache.loadAd(str);
        this.entry = loadAd;
        this.lastShownAt = System.currentTimeMillis();
        // The config entity is picked on the first getConfig call and then kept for the object's
        // life, so later changes to the cached ads are not seen.
        this.configLazy = LazyKt.lazy(() -> ItemSelector.select(this.entry.getCachedAds()));
    }

    public abstract int getMaxDelay();

    public abstract int getMinDelay();

    public final AdConfigEntity getConfig() {
        return (AdConfigEntity) this.configLazy.getValue();
    }

    public final boolean isAvailable() {
        Integer dailyLimit;
        AdConfig adConfig = this.entry;
        boolean hasLimit = adConfig.shouldShowAd();
        String str = adConfig.getPlacementName();
        boolean underLimit;
        // underLimit is true when showing is allowed and either no daily limit is set or today's
        // count, stored under "limit_" + days since install + placement name, is below it.
        // Example: limit 3 and stored count 2 give true.
        if (hasLimit) {
            dailyLimit = ItemSelector.select(adConfig.getCachedAds()).getLimit();
            if (dailyLimit != null) {
                int intValue = dailyLimit.intValue();
                KvStore kvStore = KvStore.INSTANCE;
                String str2 = "limit_" + GlobalKt.getDaysSinceInstall() + str;
                kvStore.getClass();
                underLimit = intValue > KvStore.getInt(str2, 0);
            } else {
                underLimit = true;
            }
        } else {
            underLimit = false;
        }
        adConfig.shouldShowAd();
        if (ItemSelector.select(adConfig.getCachedAds()).getLimit() != null) {
            KvStore kvStore2 = KvStore.INSTANCE;
            String str3 = "limit_" + GlobalKt.getDaysSinceInstall() + str;
            kvStore2.getClass();
            KvStore.getInt(str3, 0);
        }
        // The result is false only when underLimit holds and min plus max delay is nonzero; with
        // the default delays 8000 + 4000 an under-limit placement gives false.
        if (underLimit) {
            int maxDelay = getMaxDelay();
            if (getMinDelay() + maxDelay != 0) {
                return false;
            }
        }
        return true;
    }

    public final void startCooling(@NotNull String str) {
        this.entry.getClass();
        System.currentTimeMillis();
        // Stores the current time under "cooling_" + the given name; putLong takes the value
        // before the key.
        KvStore.putLong(System.currentTimeMillis(), "cooling_" + str);
    }
}
