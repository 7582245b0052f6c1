package app.ads;

import app.coroutine.Lazies;
import app.coroutine.Lazy;

public final class SharedHolder {
    public static final Lazy SHARED_LAZY = Lazies.lazySynchronized(new InitTask(0));
}
