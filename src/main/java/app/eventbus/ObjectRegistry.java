package app.eventbus;

import co.a0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a backend and a string-keyed map of entries, empty at construction.
 */
public abstract class ObjectRegistry {
    @NotNull
    public final r1.a_2 backend;
    @NotNull
    public final u.a_2<String, a0_2<Object>> entries;

    public ObjectRegistry(@NotNull r1.a_2 backend) {
        this.backend = backend;
        this.entries = new u.a_2<>();
    }
}
