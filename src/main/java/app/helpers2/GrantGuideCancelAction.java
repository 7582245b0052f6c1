/*
 * A cancel handler for the grant guide: it logs a cancel event tagged floatball when useFloatball
 * is set, then always reports false to the callback.
 */
package app.helpers2;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GrantGuideCancelAction implements Function0<Unit> {
    public final boolean useFloatball;

    public final Function1<Boolean, Unit> callback;

    public GrantGuideCancelAction(Function1<? super Boolean, Unit> function1, boolean useFloatball) {
        this.useFloatball = useFloatball;
        // The cast only narrows the wildcard type; the callback is only ever handed Boolean.FALSE.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    public Unit invoke() {
        if (this.useFloatball) {
            AnalyticsLogger.logEvent("grantguide_cancel", "floatball");
        }
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
