package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

/**
 * Lazy for safe publication: several threads may run the initializer at the same time, but only
 * the first value stored is kept and returned to all of them. The caller sets {@link #initializer}
 * and starts {@link #value} at {@link LazyUninitialized#INSTANCE}.
 */
public final class LazyBuilder<T> implements Lazy<T>, Serializable {
    private static final AtomicReferenceFieldUpdater<LazyBuilder, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(LazyBuilder.class, Object.class, "value");

    public volatile Function0<? extends T> initializer;
    public volatile Object value = LazyUninitialized.INSTANCE;

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != LazyUninitialized.INSTANCE) {
            return (T) v;
        }
        Function0<? extends T> init = initializer;
        if (init != null) {
            T newValue = init.invoke();
            if (VALUE.compareAndSet(this, LazyUninitialized.INSTANCE, newValue)) {
                initializer = null;
                return newValue;
            }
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
