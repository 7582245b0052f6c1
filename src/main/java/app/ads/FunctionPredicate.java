/*
 * Turns a one-argument function into a raw Predicate whose test unboxes the function's result, so
 * a null or non-Boolean result throws.
 */
package app.ads;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final int classId;
    public final Function1 function;

    public FunctionPredicate(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches make the same call, so classId does not change the result.
        switch (this.classId) {
            case 0:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
    }
}
