/*
 * Turns a two-argument function into a raw Comparator: compare calls it and uses the int value of
 * the Number it returns.
 */
package app.ads;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final MethodSignatureComparator function;

    public ComparatorAdapter(MethodSignatureComparator methodSignatureComparator) {
        this.function = methodSignatureComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
