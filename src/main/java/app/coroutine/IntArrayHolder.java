package app.coroutine;

/**
 * An array of unsigned values (Kotlin's UIntArray in boxed form) held as its backing int[]; the
 * values keep their bits, so ints below zero stand for the upper half of the unsigned range.
 * DeepArrays compares two holders by the contents of {@link #values}.
 */
public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }
}
