/*
 * Creates a Database for the given file name.
 */
package app.db;

import org.jetbrains.annotations.NotNull;

public interface DatabaseOpener {
    @NotNull
    Database open(@NotNull String fileName);
}
