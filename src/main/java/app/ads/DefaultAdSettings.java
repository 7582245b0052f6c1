/*
 * Single shared ValueCollection instance that adds no members of its own.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class DefaultAdSettings extends ValueCollection {
    @NotNull
    public static final DefaultAdSettings INSTANCE = new DefaultAdSettings();
}
