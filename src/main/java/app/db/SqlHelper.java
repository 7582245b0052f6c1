/*
 * Small SQL utilities: execSql prepares, steps once and closes a statement; throwSqlError turns a
 * result code and an optional message into an SQLException.
 */
package app.db;

import android.database.SQLException;

import kotlin.jdk7.AutoCloseableKt;

import org.jetbrains.annotations.NotNull;

public final class SqlHelper {
    public static final void execSql(@NotNull Database database, @NotNull String sql) {
        Statement stmt = database.prepare(sql);
        Throwable thrown = null;
        try {
            Statement statement = stmt;
            // One step runs the statement; any result rows are not read.
            statement.step();
        } catch (Throwable t) {
            thrown = t;
            throw t;
        } finally {
            // Runs on success and failure; when a close error follows an earlier throwable,
            // closeFinally adds it as suppressed instead of replacing it.
            AutoCloseableKt.closeFinally(stmt, thrown);
        }
    }

    @NotNull
    public static final void throwSqlError(int resultCode, String message) {
        StringBuilder sb = new StringBuilder();
        // Example: code 5 with message "busy" gives "Error code: 5, message: busy"; a null message
        // leaves only the code part.
        sb.append("Error code: " + resultCode);
        if (message != null) {
            sb.append(", message: " + message);
        }
        throw new SQLException(sb.toString());
    }
}
