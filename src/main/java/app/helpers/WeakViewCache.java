/*
 * Shared, thread-safe map from integer keys to weakly held ColoredText; a value can be collected,
 * leaving its reference returning null.
 */
package app.helpers;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import app.text.ColoredText;

public final class WeakViewCache {

    @NotNull
    public static final ConcurrentHashMap<Integer, WeakReference<ColoredText>> cache = new ConcurrentHashMap<>();
}
