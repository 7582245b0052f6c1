/*
 * Saved frame for the static CallActivity.updateOtherPersonsInfo, which can suspend at several
 * points. Its String, CallActivity and int fields hold that method's locals across those
 * suspensions.
 */
package app.call.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: CallActivity.kt */
@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.activity.CallActivity", f = "CallActivity.kt", l = {679, 693, 702}, m = "updateOtherPersonsInfo")
public final class UpdateOtherPersonsInfoContinuation extends ContinuationImpl {
    public String L$4;
    public String L$5;
    public CallActivity L$6;
    public int I$0;
    public Object result;
    public int label;
    public CallActivity L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public final CallActivity this$0;

    public UpdateOtherPersonsInfoContinuation(CallActivity callActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = callActivity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry, so the method continues at the stored point
        // instead of starting over.
        this.label |= IntCompanionObject.MIN_VALUE;
        // Passes the activity explicitly because the method is static and takes it as an argument.
        return CallActivity.updateOtherPersonsInfo(this.this$0, null, this);
    }
}
