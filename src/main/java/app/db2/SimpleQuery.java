/*
 * Wraps fixed SQL text as a Query with no bind arguments; bindTo leaves the statement untouched,
 * so any placeholders in the SQL stay unbound.
 */
package app.db2;

import org.jetbrains.annotations.NotNull;

public final class SimpleQuery implements Query {

    @NotNull
    public final String sql;

    public SimpleQuery(@NotNull String sql) {
        this.sql = sql;
    }

    @Override
    @NotNull
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(@NotNull Program statement) {}

    public static final class Empty {

    }
}
