package app.ads;

import org.jetbrains.annotations.NotNull;

/**
 * Load type 4 (native): creates DefaultAdLoader instances, whose controllers are AdLoaderWrapper,
 * on the native pool.
 */
public final class AdapterFactory extends BaseAdLoader {

    @NotNull
    public static final AdapterFactory instance = new AdapterFactory(4);

    public AdapterFactory(int adType) {
        super(adType);
    }

    @Override
    public final BidNotifier createAd(String placement) {
        return new DefaultAdLoader(placement, AdPools.nativePool);
    }
}
