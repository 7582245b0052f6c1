/*
 * Suspend lambda that takes a coroutine scope and shows a long toast from a string resource. It
 * never suspends, so it finishes in one step and returns Unit. Each invoke goes through create to
 * build a fresh instance, then runs invokeSuspend on it.
 */
package app.analytics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.listeners.ToastUtilsKt;
import com.obvavo.contact.elbelio.MyApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.datasource.repository.UserRepository$signIn$4$1", f = "UserRepository.kt", l = {}, m = "invokeSuspend")
public final class SignInErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        return new SignInErrorToast(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per invoke keeps each launch's coroutine state separate.
        return ((SignInErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any toast is shown.
        ResultKt.throwOnFailure(obj);
        // The application instance serves as the context, so the toast does not depend on any
        // activity.
        ToastUtilsKt.showLongToastRes(MyApp.getInstance(), 2131954304);
        return Unit.INSTANCE;
    }

    public SignInErrorToast(int i, Continuation continuation) {
        super(i, continuation);
    }
}
