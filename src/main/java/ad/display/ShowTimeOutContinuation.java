/*
 * Keeps the suspended state of DurationNativeStrategy.showTimeOut, including a saved strategy and
 * HostConfig. When resumed, it restarts that method with itself.
 */
package ad.display;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

import app.host.HostConfig;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: DurationNativeStrategy.kt */
@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.enative.DurationNativeStrategy", f = "DurationNativeStrategy.kt", l = {28}, m = "showTimeOut")
public final class ShowTimeOutContinuation extends ContinuationImpl {
    public int label;
    public DurationNativeStrategy L$0;
    public HostConfig L$1;
    public Object result;
    public final DurationNativeStrategy this$0;

    public ShowTimeOutContinuation(DurationNativeStrategy strategy, Continuation continuation) {
        super(continuation);
        this.this$0 = strategy;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, so showTimeOut can tell this is a
        // resumption of an existing frame.
        this.label |= IntCompanionObject.MIN_VALUE;
        // Returns showTimeOut's own result, which may again be the suspended marker.
        return this.this$0.showTimeOut(null, this);
    }
}
