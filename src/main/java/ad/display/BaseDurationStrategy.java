/*
 * Base for strategies implementing DravoVex that each hold one NativeBannerAd2 helper, built
 * lazily from an InstanceProvider given 3.
 */
package ad.display;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads3.NativeBannerAd2;

import providers.InstanceProvider;

import org.jetbrains.annotations.NotNull;

import dravovex.DravoVex;

public abstract class BaseDurationStrategy implements DravoVex {
    // Shared helper, created on first use
    @NotNull
    public final Lazy helper$delegate = LazyKt.lazy(new InstanceProvider(3));

    /**
     * The first call builds the value; later calls return the same one.
     */
    public final NativeBannerAd2 getHelper() {
        return (NativeBannerAd2) this.helper$delegate.getValue();
    }
}
