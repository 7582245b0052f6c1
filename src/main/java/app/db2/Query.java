package app.db2;

import org.jetbrains.annotations.NotNull;

/**
 * A sql query with bind arguments
 */
public interface Query {
    /**
     * The sql query.
     *
     * @return The SQL query.
     */
    @NotNull
    String getSql();

    /**
     * Callback to bind parameters to the statement.
     *
     * @param statement The statement to bind the parameters to.
     */
    void bindTo(@NotNull Program statement);
}
