/*
 * Open database handle that compiles SQL text into Statements and is closable.
 */
package app.db;

import org.jetbrains.annotations.NotNull;

public interface Database extends AutoCloseable {
    @NotNull
    Statement prepare(@NotNull String sql);
}
