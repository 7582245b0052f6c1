/*
 * Declares a prepared-statement handle that binds parameters by index, steps through result rows,
 * reads column values and must be closed when done.
 */
package app.db;

import org.jetbrains.annotations.NotNull;

public interface Statement extends AutoCloseable {
    void reset();

    void bindBlob(int clause, @NotNull byte[] value);

    void bindLong(int clause, long value);

    void bindNull(int clause);

    void bindText(int clause, @NotNull java.lang.String value);

    default boolean getBoolean() {
        // Reads column 0 as a long, so any nonzero value, such as 2 or -1, counts as true and only
        // 0 is false.
        return this.getLong(0) != 0;
    }

    @NotNull
    byte[] getBlob(int clause);

    int getColumnCount();

    @NotNull
    String getColumnName(int clause);

    long getLong(int clause);

    @NotNull
    String getText(int clause);

    boolean isNull(int columnIndex);

    boolean step();
}
