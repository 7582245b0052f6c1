/*
 * Coroutine body that hands a list of thread states to the message controller and posts a startup
 * event if the activity's startup is not yet done. It has no suspension points, so invokeSuspend
 * finishes in one call. create builds a fresh instance with the same activity and list, and invoke
 * runs create and then invokeSuspend.
 */
package app.msg.thread;

import app.compose.ComposeViewModel;
import app.consent.DeviceUtils;
import app.db.model.ThreadState;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity$insertOrUpdateMessage$3", f = "ThreadActivity.kt", l = {}, m = "invokeSuspend")
public final class ThreadInsertMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThreadActivity activity;

    // create passes this same list reference on to each new instance.
    public final ArrayList<ThreadState> states;

    public ThreadInsertMessageCoroutine(ThreadActivity threadActivity, ArrayList<ThreadState> arrayList, Continuation<? super ThreadInsertMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = threadActivity;
        this.states = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreadInsertMessageCoroutine(this.activity, this.states, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ThreadInsertMessageCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ThreadActivity threadActivity = this.activity;
        ComposeViewModel messageController = threadActivity.getMessageController();
        ArrayList<ThreadState> arrayList = this.states;
        // The first argument is the list's last index: 5 states give 4, and an empty list gives
        // -1.
        messageController.insertMessages(arrayList.size() - 1, arrayList);
        // This body never sets startupDone, so the event is posted on every run while the flag
        // stays false.
        if (!threadActivity.startupDone) {
            DeviceUtils.postStartupEvent();
        }
        return Unit.INSTANCE;
    }
}
