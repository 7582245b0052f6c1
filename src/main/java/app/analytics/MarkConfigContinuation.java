/*
 * Continuation state for the suspending syncMarks call on RemarkRepository. It keeps the value the
 * call resumed with and the state-machine label. When resumed, it re-enters syncMarks with itself,
 * so execution continues from the point where it suspended.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.datasource.repository.RemarkRepository", f = "RemarkRepository.kt", l = {207}, m = "getMarkConfig")
public final class MarkConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemarkRepository this$0;

    public MarkConfigContinuation(RemarkRepository remarkRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = remarkRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags this as a resumed call, so syncMarks continues its state
        // machine instead of starting a new sync.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncMarks(this);
    }
}
