package app.coroutine;

/**
 * An array of unsigned values (Kotlin's UShortArray in boxed form) held as its backing short[]; the
 * values keep their bits, so shorts below zero stand for the upper half of the unsigned range.
 * DeepArrays compares two holders by the contents of {@link #values}.
 */
public final class ShortArrayHolder {
    public final short[] values;

    public ShortArrayHolder(short[] values) {
        this.values = values;
    }
}
