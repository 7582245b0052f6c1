/*
 * A coroutine body with two behaviours chosen by kind. With kind 0 it takes an AbstractAdLoader
 * target, only reads its config and returns Unit. With any other kind it initializes the Google
 * Mobile Ads SDK with the app context and reports the outcome to an InitCallbackAdapter target.
 * create and invoke rebuild a task with the same kind and target, so the target's type must match
 * its kind or the cast throws.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SdkInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 0 selects the loader case, and every other value selects the Mobile Ads init case.
     */
    public final int kind;
    public final Object target;

    public SdkInitTask(Object obj, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                return new SdkInitTask((AbstractAdLoader) this.target, continuation2, 0);
            default:
                return new SdkInitTask((InitCallbackAdapter) this.target, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Continuation continuation2 = (Continuation) obj2;
                // invoke runs invokeSuspend at once on a fresh copy with Unit as input and returns
                // its result directly.
                return new SdkInitTask((AbstractAdLoader) this.target, continuation2, 0).invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation22 = (Continuation) obj2;
                return new SdkInitTask((InitCallbackAdapter) this.target, continuation22, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown before any work is done.
                ResultKt.throwOnFailure(obj);
                app.ads2.AdEventHandler config = ((AbstractAdLoader) obj2).config;
                return Unit.INSTANCE;
            default:
                InitCallbackAdapter initCallbackAdapter = (InitCallbackAdapter) obj2;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    Context context = MyApp.getContext();
                    // A null app context is reported as an init error, and MobileAds.initialize is
                    // not called.
                    if (context != null) {
                        MobileAds.initialize(context);
                        String str = AdManager.appId;
                        // Success is reported as soon as initialize returns; there is no
                        // completion listener to wait for.
                        initCallbackAdapter.onInitSuccess();
                    } else {
                        initCallbackAdapter.onInitError("init error by context is null");
                    }
                } catch (Throwable th) {
                    // Any throwable during init becomes onInitError with its message, which may be
                    // null.
                    initCallbackAdapter.onInitError(th.getMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
