/*
 * An immutable wrapper around a single string value.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class ConfigKey {
    public final String value;

    public ConfigKey(@NotNull String value) {
        this.value = value;
    }
}
