/*
 * Coroutine body that starts the home native banner flow for a Native2StyleDelegate. It asks
 * AdRequestHelper to run the request for the delegate's ad key, passing showView as the fallback
 * and a HomeAdBindAction as the bind step. It has no suspension point and finishes in one
 * invokeSuspend call.
 */
package ads.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;

import app.alnolix.AlnoLixCache;
import app.tracking.AdRequestHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.delegate.CallEndBannerOrNativeDelegate$showHomeAdBind$1", f = "CallEndBannerOrNativeDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowHomeAdBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Native2StyleDelegate delegate;
    public final boolean flag;

    public ShowHomeAdBindCoroutine(Native2StyleDelegate native2StyleDelegate, boolean z, Continuation<? super ShowHomeAdBindCoroutine> completion) {
        super(2, (Continuation) completion);
        this.delegate = native2StyleDelegate;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the delegate and flag into a fresh instance for each run; the scope value is not
        // used.
        return new ShowHomeAdBindCoroutine(this.delegate, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        return ((ShowHomeAdBindCoroutine) create(scope, (Continuation) completionObject)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any ad work begins.
        ResultKt.throwOnFailure(result);
        Native2StyleDelegate delegate = this.delegate;
        // The fallback only calls showView, which hides the ad area when nothing is bound; the
        // flag reaches HomeAdBindAction, which passes it on to the banner loader.
        AdRequestHelper.runAdRequest(AlnoLixCache.loadAd(delegate.adKey), () -> { delegate.showView(); return Unit.INSTANCE; }, new HomeAdBindAction(delegate, this.flag));
        return Unit.INSTANCE;
    }
}
