/*
 * A loader that creates network ad factories bound to the splash pool; DEFAULT_POOL is a shared
 * instance of it.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class PoolFactory extends BaseAdLoader {

    @NotNull
    public static final PoolFactory DEFAULT_POOL = new PoolFactory(5);

    @Override
    public final BidNotifier createAd(String str) {
        return new NetworkAdFactory(str, AdPools.splashPool);
    }

    public PoolFactory(int i) {
        super(i);
    }
}
