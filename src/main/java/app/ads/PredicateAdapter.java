/*
 * Lets a ClickActionHandler serve as a java.util.function.Predicate by unboxing its invoke result.
 */
package app.ads;

import app.ui.actions.ClickActionHandler;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {

    public final ClickActionHandler function;

    public PredicateAdapter(ClickActionHandler function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object argument) {
        // Throws ClassCastException if the handler returns a non-Boolean, and NullPointerException
        // if it returns null.
        return ((Boolean) this.function.invoke(argument)).booleanValue();
    }
}
