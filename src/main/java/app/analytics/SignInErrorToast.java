package app.analytics;

import app.coroutine.ResultKt;
import app.listeners.ToastUtilsKt;
import com.obvavo.contact.elbelio.MyApp;
import en.Continuation;
import fn.CoroutineSingletons;
import gn.DebugMetadata;
import gn.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import zn.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.datasource.repository.UserRepository$signIn$4$1", f = "UserRepository.kt", l = {}, m = "invokeSuspend")
public final class SignInErrorToast extends SuspendLambda implements Function2 {
    @Override
    public final Continuation b(Continuation completion, Object obj) {
        return new SignInErrorToast(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInErrorToast) b((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The read of the initialized flag comes before the instance lookup and its value is
        // unused.
        boolean initialized = MyApp.initialized;
        // The application instance is used as the context, so the toast does not depend on any
        // activity still being alive.
        ToastUtilsKt.showLongToastRes(MyApp.AppAccessor.getInstance(), 2131954304);
        return Unit.INSTANCE;
    }

    public SignInErrorToast(int i, Continuation continuation) {
        super(i, continuation);
    }
}
