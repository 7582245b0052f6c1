/*
 * Deferred action that plays CallEndActivity's exit animation and then records the click on the
 * stored view and number, in that order.
 */
package app.call.ui;

import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallEndFinishAction implements Function0 {
    public final CallEndActivity this$0;
    public final View view;
    /**
     * Passed unchanged to recordClickAndOpen; as a boxed Integer it may be null.
     */
    public final Integer num;

    public CallEndFinishAction(CallEndActivity callEndActivity, View view, Integer num) {
        this.this$0 = callEndActivity;
        this.view = view;
        this.num = num;
    }

    @Override
    public final Object invoke() {
        int marker = CallEndActivity.initMarker;
        CallEndActivity activity = this.this$0;
        activity.playExitAnimation();
        activity.recordClickAndOpen(this.view, this.num);
        return Unit.INSTANCE;
    }
}
