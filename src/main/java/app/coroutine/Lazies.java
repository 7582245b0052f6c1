/*
 * Builds Lazy instances: the mode's ordinal chooses a synchronized, an unsynchronized or a
 * builder-backed implementation, and each one receives the initializer.
 */
package app.coroutine;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class Lazies {
    @NotNull
    public static <T> Lazy<T> lazySynchronized(@NotNull Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }

    @NotNull
    public static <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull final Function0<? extends T> initializer) {
        Object result;
        // Dispatch is by ordinal, so the enum's declared order matters: 0 is synchronized, 1 is
        // UnsafeLazyImpl and 2 is LazyBuilder; any further constant throws
        // NoWhenBranchMatchedException.
        switch (mode.ordinal()) {
            case 0:
                result = new SynchronizedLazyImpl(initializer, null, 2, null);
                break;
            case 1:
                UnsafeLazyImpl unsafeLazy = new UnsafeLazyImpl<>(0);
                unsafeLazy.initializer = initializer;
                // Starting from the LazyUninitialized sentinel marks the value as not yet
                // computed.
                unsafeLazy.value = LazyUninitialized.INSTANCE;
                result = unsafeLazy;
                break;
            case 2:
                LazyBuilder builder = new LazyBuilder();
                builder.initializer = initializer;
                builder.value = LazyUninitialized.INSTANCE;
                result = builder;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (Lazy) result;
    }
}
