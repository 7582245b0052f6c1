package app.coroutine;

/**
 * An array of unsigned values (Kotlin's UByteArray in boxed form) held as its backing byte[]; the
 * values keep their bits, so bytes below zero stand for the upper half of the unsigned range.
 * DeepArrays compares two holders by the contents of {@link #values}.
 */
public final class ByteArrayHolder {
    public final byte[] values;

    public ByteArrayHolder(byte[] values) {
        this.values = values;
    }
}
