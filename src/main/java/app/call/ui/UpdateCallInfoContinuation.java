/*
 * Keeps the suspended state of CallActivity.updateCallInfo, a saved RootViewHolder plus the label,
 * and re-enters that method with itself when resumed.
 */
package app.call.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.IntCompanionObject;

import app.viewbinding.RootViewHolder;

/* compiled from: CallActivity.kt */
@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.activity.CallActivity", f = "CallActivity.kt", l = {715}, m = "updateCallInfo")
public final class UpdateCallInfoContinuation extends ContinuationImpl {
    public RootViewHolder L$0;
    public Object result;
    public int label;
    public final CallActivity this$0;

    public UpdateCallInfoContinuation(CallActivity callActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = callActivity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of label tells updateCallInfo that it is resuming this frame rather than
        // starting fresh.
        this.label |= IntCompanionObject.MIN_VALUE;
        int marker = CallActivity.initMarker;
        // Returns updateCallInfo's result, which may again be the suspended marker.
        return this.this$0.updateCallInfo(null, null, false, this);
    }
}
