package adspec;

import app.ads.AdPool;
import app.ads.BaseAdController;

import org.jetbrains.annotations.NotNull;

/**
 * What a slot (app.ads3.AdSlot) serves: the pool of loaded ads of one format for its placement.
 * Loads, readiness and shows all go through {@link #pool}.
 */
public abstract class AdSpec<T extends BaseAdController, P extends AdPool<T>> {
    @NotNull
    public final P pool;

    protected AdSpec(@NotNull P pool) {
        this.pool = pool;
    }
}
