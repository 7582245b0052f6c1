package ad.display;

import org.jetbrains.annotations.NotNull;

import app.host.HostConfig;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: DurationNativeStrategy.kt */
@gn.e_2(c = "com.obvavo.contact.elbelio.ads.enative.DurationNativeStrategy", f = "DurationNativeStrategy.kt", l = {28}, m = "showTimeOut")
public final class ShowTimeOutContinuation extends gn.c_2 {
    public int label;
    public DurationNativeStrategy L$0;
    public HostConfig L$1;
    public Object result;
    public final DurationNativeStrategy this$0;

    // Saves the state of showTimeOut while it is suspended.
    public ShowTimeOutContinuation(DurationNativeStrategy strategy, gn.c_2 continuation) {
        super(continuation);
        this.this$0 = strategy;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        // The sign bit tells showTimeOut it is being resumed rather than entered fresh.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.showTimeOut(null, this);
    }
}
