/*
 * Holds the suspended state of ActivityUtils.createShortcut across suspension points: the
 * activity, the name, the last result and the label.
 */
package app.helpers2;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.obvavo.contact.elbelio.extensions.ActivityKt", f = "Activity.kt", l = {210}, m = "getLaunchDialpadShortcut")
public final class LaunchShortcutContinuation extends ContinuationImpl {
    public Activity activity;
    public String name;
    public Object result;
    public int label;

    public LaunchShortcutContinuation(Continuation<? super LaunchShortcutContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is set before this object is passed back to createShortcut. That
        // is the flag Kotlin suspend functions test to resume from saved state rather than start
        // afresh.
        this.label |= Integer.MIN_VALUE;
        return ActivityUtils.createShortcut(this.activity, this);
    }
}
