/*
 * Callback that receives a resolved CallContact for a call. When a contact is given, it launches a
 * CallBlocker.BlockJob coroutine on the application scope, passing the contact, the call direction
 * and the Call. It returns Unit at once without waiting for that job.
 */
package app.notification;

import android.telecom.Call;

import com.obvavo.contact.elbelio.MyApp;

import call.model.CallContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CallEventHandler implements Function1 {
    public final CallBlocker blocker;
    public final boolean incoming;
    public final Call call;

    public CallEventHandler(CallBlocker callBlocker, boolean incoming, Call call) {
        this.blocker = callBlocker;
        this.incoming = incoming;
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        CallContact callerId = (CallContact) obj;
        // A null contact leaves nothing to act on, so no job is launched.
        if (callerId == null) {
            return Unit.INSTANCE;
        }
        BuildersKt.launch(MyApp.getInstance().appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallBlocker.BlockJob(this.blocker, callerId, this.incoming, this.call, null));
        return Unit.INSTANCE;
    }
}
