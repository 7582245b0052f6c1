package app.db2;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

/**
 * A common type for {@link Statement} and other programs that take bind arguments.
 */
public interface Program extends Closeable {
    /**
     * Binds the given String.
     *
     * @param index The index to bind at
     * @param value The String value to bind
     */
    void bindString(int index, @NotNull String value);

    /**
     * Binds the given long.
     *
     * @param index The index to bind at
     * @param value The long value to bind
     */
    void bindLong(int index, long value);

    void bindNull(int index);
    void bindBlob(int index, @NotNull byte[] value);
    /**
     * The value comes before the index here, the reverse of the other bind methods; an int index
     * and int value passed index-first still compile.
     */
    void bindDouble(double d, int index);
}
