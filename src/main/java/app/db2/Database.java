package app.db2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

/**
 * Low level access to a SQLite database.
 */
public interface Database extends Closeable {
    /**
     * Begins a transaction.
     */
    void beginTransaction();

    /**
     * Begins a transaction; by default the same as {@link #beginTransaction()}.
     */
    default void beginTransactionDeferred() {
        // Implementations without a separate deferred mode get an ordinary transaction here.
        beginTransaction();
    }

    boolean isDbLockedByCurrentThread();

    /**
     * Ends the current transaction.
     */
    void endTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    void yieldIfContendedSafely();

    /**
     * Runs SQL that takes no bind arguments; failures surface as SQLException.
     */
    void execSQL(@NotNull String sql) throws SQLException;

    void execute(@NotNull Object[] bindArgs) throws SQLException;

    /**
     * The returned statement is Closeable and belongs to the caller, who must close it.
     */
    @NotNull
    Statement compileStatement(@NotNull String sql);
    /**
     * Runs the provided SQL and returns a {@link Cursor} over the result set.
     *
     * @param query The SQL query.
     * @return A {@link Cursor} over the result set.
     */
    @NotNull
    Cursor queryString(@NotNull String query);
    /**
     * Runs the provided query and returns a {@link Cursor} over the result set.
     *
     * @param query The SQL query to bind parameters on and run.
     * @return A {@link Cursor} over the result set.
     */
    @NotNull
    Cursor queryWithQuery(@NotNull Query query);

    /**
     * Update rows in the database.
     *
     * @param values A map from column names to new column values.
     * @param args The bind arguments.
     * @return the number of rows affected
     */
    int update(@NotNull ContentValues values, Object[] args);

    /**
     * Gets the database version.
     *
     * @return the database version
     */
    int getVersion();

    /**
     * Gets whether the database is currently open.
     *
     * @return True if the database is open.
     */
    boolean isOpen();

    boolean isWriteAheadEnabled();
}
