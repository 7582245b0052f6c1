package app.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Lazy whose initializer runs under a lock (the given one, or the lazy itself when it is null), so
 * it runs at most once; the initializer is dropped after it has run.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private volatile Object value = LazyUninitialized.INSTANCE;
    private final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    /** With bit 2 of mask set the lock is left out (the lazy itself is the lock); marker is unused. */
    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock, int mask, Object marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v1 = value;
        if (v1 != LazyUninitialized.INSTANCE) {
            return (T) v1;
        }
        synchronized (lock) {
            Object v2 = value;
            if (v2 != LazyUninitialized.INSTANCE) {
                return (T) v2;
            }
            T typed = initializer.invoke();
            value = typed;
            initializer = null;
            return typed;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != LazyUninitialized.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
