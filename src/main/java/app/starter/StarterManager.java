package app.starter;

import android.os.Looper;

import com.obvavo.contact.elbelio.MyApp;

import continuation.Continuation;

import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineLauncher;

import crash.Crashlytics;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.coroutine.Lazies;
import app.coroutine.Lazy;
import app.coroutine.ResultKt;

import scheduling.IoDispatcher;

import app.ads.ServiceFactory;

import suspendable.DebugMetadata;
import suspendable.SuspendLambda;

public final class StarterManager {
    @NotNull
    public static final CoroutineErrorHandler exceptionHandler;
    @NotNull
    public static final Lazy starter;

    static {
        exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key.INSTANCE);
        starter = Lazies.lazy(new ServiceFactory(5));
    }

    public static void init() {
        ((Starter) starter.getValue()).initMain();
        MyApp app = MyApp.Companion.getInstance();
        IoDispatcher io = IoDispatcher.INSTANCE;
        // Background work runs on the IO dispatcher; failures go to the handler below instead of
        // crashing.
        CoroutineContext context = CoroutineContext.DefaultImpls.plus(io, exceptionHandler);
        StarterInitAction action = new StarterInitAction(2, null);
        // Tied to the application scope, so it outlives any single screen.
        CoroutineLauncher.launch(app.appScope, context, null, action, 2);
        // Idle-stage work waits until the main queue has nothing pending.
        Looper.myQueue().addIdleHandler(new ManagerIdleHandler());
    }


    // Reports uncaught errors of the starter coroutine to crash reporting.
    private static final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        @Override
        public final void handleException(Throwable exception, CoroutineContext context) {
            exception.getMessage();
            Crashlytics.getInstance().recordException(exception);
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
    static final class StarterInitAction extends SuspendLambda implements Function2 {

        StarterInitAction(int arity, Continuation completion) {
            super(arity, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Forces creation of the lazy starter off the main thread if init has not yet done it.
            StarterManager.starter.getValue();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Continuation completion, Object value) {
            // Each run gets a fresh instance bound to its completion.
            return new StarterInitAction(2, completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((StarterInitAction) this.create((Continuation) completion, value)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
