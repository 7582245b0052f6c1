package ad.display;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: DurationNativeStrategy.kt */
@gn.e_2(c = "com.obvavo.contact.elbelio.ads.enative.DurationNativeStrategy", f = "DurationNativeStrategy.kt", l = {51}, m = "loopNext")
public final class LoopNextContinuation extends gn.c_2 {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public DurationNativeStrategy L$0;
    public String L$1;
    public boolean Z$0;
    public int I$0;
    public final DurationNativeStrategy this$0;

    // Holds the locals of loopNext across its suspension so the call can resume where it left off.
    public LoopNextContinuation(DurationNativeStrategy strategy, gn.c_2 continuation) {
        super(continuation);
        this.this$0 = strategy;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so loopNext reads its saved state
        // from these fields instead of starting over.
        this.label |= IntCompanionObject.MIN_VALUE;
        DurationNativeStrategy instance = DurationNativeStrategy.INSTANCE;
        return this.this$0.loopNext(null, this);
    }
}
