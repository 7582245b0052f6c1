/*
 * TYPE_A is the shared instance for load type 1. Each createAd call makes a new object for the
 * given ad unit id and returns it as a BidNotifier.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

/** Load type 1: creates ConcreteAdFactory instances on the banner pool. */
public final class PrimaryTypeFactory extends AdLoadType {

    @NotNull
    public static final PrimaryTypeFactory TYPE_A =
            new PrimaryTypeFactory(1);

    public PrimaryTypeFactory(int type) {
        super(type);
    }

    @Override
    public final BidNotifier createAd(String adUnitId) {
        return new ConcreteAdFactory(adUnitId, AdPools.bannerPool);
    }
}
