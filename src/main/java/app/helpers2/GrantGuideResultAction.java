/*
 * A result handler for the grant guide that only logs. It picks allow or cancel from the granted
 * flag, but only when useFloatball is set; otherwise it does nothing.
 */
package app.helpers2;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GrantGuideResultAction implements Function1 {
    public final boolean useFloatball;

    public GrantGuideResultAction(boolean useFloatball) {
        this.useFloatball = useFloatball;
    }

    /**
     * The Object form unboxes the argument, so a null or non-Boolean value throws before anything
     * is logged.
     */
    public Object invoke(Object granted) {
        invoke(((Boolean) granted).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted) {
        boolean useFloatball = this.useFloatball;
        if (granted) {
            if (useFloatball) {
                AnalyticsLogger.logEvent("grantguide_allow", "floatball");
            }
        } else if (useFloatball) {
            AnalyticsLogger.logEvent("grantguide_cancel", "floatball");
        }
    }
}
