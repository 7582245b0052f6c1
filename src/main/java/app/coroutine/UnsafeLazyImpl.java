package app.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Lazy without any guard: the caller sets {@link #initializer} and starts {@link #value} at
 * {@link LazyUninitialized#INSTANCE}; the first read runs the initializer. For one thread only.
 */
public final class UnsafeLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value = LazyUninitialized.INSTANCE;

    /** The argument is not used (Lazies passes 0). */
    public UnsafeLazyImpl(int unused) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        if (value == LazyUninitialized.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return (T) value;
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
