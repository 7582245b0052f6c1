/*
 * TYPE_B is the shared instance for load type 2. Each createAd call makes a new object for the
 * given ad unit id, with a fixed third argument of 1.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

/** Load type 2: creates AdTaskImpl instances on the rewarded pool. */
public final class SecondaryTypeFactory extends AdLoadType {

    @NotNull
    public static final SecondaryTypeFactory TYPE_B =
            new SecondaryTypeFactory(2);

    public SecondaryTypeFactory(int type) {
        super(type);
    }

    @Override
    public final BidNotifier createAd(String adUnitId) {
        return new AdTaskImpl(adUnitId, AdPools.rewardedPool, 1);
    }
}
