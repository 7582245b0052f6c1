/*
 * Base class holding a coroutine scope and a map from string keys to shared flows. The map is
 * empty at construction.
 */
package app.eventbus;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;

public abstract class ObjectRegistry {
    @NotNull
    public final kotlinx.coroutines.CoroutineScope backend;
    @NotNull
    public final androidx.collection.ArrayMap<String, MutableSharedFlow<Object>> entries;

    public ObjectRegistry(@NotNull kotlinx.coroutines.CoroutineScope backend) {
        this.backend = backend;
        this.entries = new androidx.collection.ArrayMap<>();
    }
}
