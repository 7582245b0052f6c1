package app.coroutine;

/**
 * An array of unsigned values (Kotlin's ULongArray in boxed form) held as its backing long[]; the
 * values keep their bits, so longs below zero stand for the upper half of the unsigned range.
 * DeepArrays compares two holders by the contents of {@link #values}.
 */
public final class LongArrayHolder {
    public final long[] values;

    public LongArrayHolder(long[] values) {
        this.values = values;
    }
}
