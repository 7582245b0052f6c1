/*
 * Continuation state for the suspending pruneOldRecords call on LocalDataCleaner. It keeps the
 * value the call resumed with and the state-machine label. When resumed, it re-enters
 * pruneOldRecords with itself, so execution continues from the point where it suspended.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.datasource.repository.Version3Compat", f = "Version3Compat.kt", l = {17, 20}, m = "doCleanDb")
public final class CleanDbContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalDataCleaner this$0;

    public CleanDbContinuation(LocalDataCleaner version3Compat, Continuation continuation) {
        super(continuation);
        this.this$0 = version3Compat;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags this as a resumed call, so the re-entered method knows it is
        // continuing and not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneOldRecords(this);
    }
}
