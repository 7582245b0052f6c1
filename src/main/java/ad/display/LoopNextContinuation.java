/*
 * Holds the suspended state of DurationNativeStrategy.loopNext between resumptions. Its long,
 * String, boolean and int fields keep that method's locals, and label records where to continue.
 * Resuming stores the incoming result and re-enters loopNext with this object as its continuation.
 */
package ad.display;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: DurationNativeStrategy.kt */
@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.enative.DurationNativeStrategy", f = "DurationNativeStrategy.kt", l = {51}, m = "loopNext")
public final class LoopNextContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public DurationNativeStrategy L$0;
    public String L$1;
    public boolean Z$0;
    public int I$0;
    public final DurationNativeStrategy this$0;

    public LoopNextContinuation(DurationNativeStrategy strategy, Continuation continuation) {
        super(continuation);
        this.this$0 = strategy;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit of label so loopNext can tell a resumption of this frame from a fresh
        // call.
        this.label |= IntCompanionObject.MIN_VALUE;
        DurationNativeStrategy instance = DurationNativeStrategy.INSTANCE;
        // Returns whatever loopNext returns, which may again be the coroutine suspended marker.
        return this.this$0.loopNext(null, this);
    }
}
