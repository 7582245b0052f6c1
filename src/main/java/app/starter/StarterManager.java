/*
 * Holds the process-wide starter, built lazily from StarterFactory, and drives app startup. init
 * calls the starter's initLibraries on the calling thread, launches a coroutine in the app scope
 * on the IO dispatcher that touches the lazy starter, and registers ManagerIdleHandler so
 * onIdleStart runs once the calling thread's queue idles. Uncaught failures in that coroutine go
 * to CoroutineErrorHandler, which records them with Crashlytics.
 */
package app.starter;

import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvavo.contact.elbelio.MyApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class StarterManager {
    @NotNull
    public static final CoroutineErrorHandler exceptionHandler;
    @NotNull
    public static final Lazy starter;

    static {
        exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key);
        // LazyKt.lazy synchronizes by default, so first access from init, the IO coroutine or the
        // idle handler builds the starter exactly once.
        starter = LazyKt.lazy(StarterFactory.INSTANCE);
    }

    public static void init() {
        ((Starter) starter.getValue()).initLibraries();
        MyApp app = MyApp.getInstance();
        CoroutineDispatcher io = Dispatchers.getIO();
        CoroutineContext context = io.plus(exceptionHandler);
        // Arity 2 matches Function2 (scope, continuation); the null completion is replaced when
        // launch calls create.
        StarterInitAction action = new StarterInitAction(2, null);
        BuildersKt.launch(app.appScope, context, CoroutineStart.DEFAULT, action);
        // Uses the calling thread's own queue, so init must run on a thread that has a Looper.
        Looper.myQueue().addIdleHandler(new ManagerIdleHandler());
    }


    // Reports uncaught errors of the starter coroutine to crash reporting.
    private static final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            exception.getMessage();
            // The exception is recorded and not rethrown, so this handler, not the thread's
            // default handler, receives the coroutine's uncaught failure.
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        CoroutineErrorHandler(CoroutineContext.Key key) {
            super(key);
        }
    }

    @DebugMetadata(
       c = "com.obvavo.contact.elbelio.starter.StarterManager$init$1",
       f = "StarterManager.kt",
       l = {},
       m = "invokeSuspend"
    )
    static final class StarterInitAction extends SuspendLambda implements Function2<Object, Object, Object> {

        StarterInitAction(int arity, Continuation completion) {
            super(arity, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if resumed with a failure; otherwise reading the lazy value only returns
            // the starter, because init already built it before launching.
            ResultKt.throwOnFailure(result);
            StarterManager.starter.getValue();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new StarterInitAction(2, completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // Builds a fresh instance bound to the completion and starts it with Unit, as launch
            // does for a suspend lambda.
            return ((StarterInitAction) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
