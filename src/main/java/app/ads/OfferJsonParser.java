package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * The AdMob payload parser (AdServiceProvider sends PLATFORM_ADMOB payloads here). Its rules come
 * from the AdMob config entry (ConfigHolder.parser): {@link #pageState} is that entry's rule set "2"
 * (LazyProvider kind 0), a BidResponse, or null when the config had none when first read;
 * DeferredInitTask kind 0 reads its source as JSON.
 */
public final class OfferJsonParser {

    @NotNull
    public static final Lazy pageState = LazyKt.lazy(new LazyProvider(0));

    /**
     * An AdMob payload that arrives as its response text is read as the other networks' ad JSON
     * ({@link AdParser#parseAdInfo}); without the AdMob rule set, or for any other payload, null.
     */
    public static ParsedAd parseAdInfo(Object rawData, @NotNull AdFormat format) {
        if (pageState.getValue() == null || !(rawData instanceof String)) {
            return null;
        }
        return AdParser.INSTANCE.parseAdInfo((String) rawData);
    }
}
