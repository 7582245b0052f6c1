/*
 * Shared loader of kind 3 whose createAd builds a new AdTaskImpl on the interstitial pool for each
 * placement, with no caching.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * Creates [AdTaskImpl] instances backed by [AdPools.interstitialPool].
 */
public final class AdFactory extends BaseAdLoader {

    @NotNull
    public static final AdFactory instance = new AdFactory(3);

    @Override
    public final BidNotifier createAd(String placement) {
        return new AdTaskImpl(placement, AdPools.interstitialPool, 0);
    }

    public AdFactory(int kind) {
        super(kind);
    }
}
