/*
 * Coroutine body that checks reachability by ping and logs an analytics event when the check
 * fails. create builds a fresh instance bound to the given continuation, invoke chains create with
 * invokeSuspend, and invokeSuspend does the work straight through without suspending.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.AnalyticsLogger;
import com.blankj.utilcode.util.NetworkUtils;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: CallActivity.kt */
@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.activity.CallActivity$reportCallingNetError$1", f = "CallActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportNetErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportNetErrorContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportNetErrorContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ReportNetErrorContinuation) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the check runs only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        // The ping blocks until it answers or times out, and any false result, including having no
        // network at all, logs the error event once.
        if (!NetworkUtils.isAvailableByPing("1.1.1.1")) {
            AnalyticsLogger.logEvent("calling_neterror_count");
        }
        return Unit.INSTANCE;
    }
}
