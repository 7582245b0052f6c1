package app.call.ui;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.IntCompanionObject;

/* compiled from: CallActivity.kt */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.call.activity.CallActivity", f = "CallActivity.kt", l = {679, 693, 702}, m = "updateOtherPersonsInfo")
public final class UpdateOtherPersonsInfoContinuation extends gn.c_2 {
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

    public UpdateOtherPersonsInfoContinuation(CallActivity callActivity, gn.c_2 continuation) {
        super(continuation);
        this.this$0 = callActivity;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        // Marks a resumed call; the saved strings and the int let updateOtherPersonsInfo continue
        // after each of its three suspension points.
        this.label |= IntCompanionObject.MIN_VALUE;
        return CallActivity.updateOtherPersonsInfo(this.this$0, null, this);
    }
}
