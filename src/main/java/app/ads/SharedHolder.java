/*
 * Holds one lazily built value made by InitTask(0) on first access.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedHolder {
    public static final Lazy SHARED_LAZY = LazyKt.lazy(new InitTask(0));
}
