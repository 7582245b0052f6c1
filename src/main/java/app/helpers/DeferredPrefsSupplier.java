/*
 * Coroutine lambda that, when run, returns the app's private SharedPreferences file under a fixed
 * name. invoke builds a fresh instance through create and runs its body at once with Unit, so each
 * call works on its own object; the body returns directly and never suspends.
 */
package app.helpers;

import com.obvavo.contact.elbelio.MyApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.CallDeepLinkUtil$delayGoogleDeepLink$preferences$1", f = "CallDeepLinkUtil.kt", l = {}, m = "invokeSuspend")
public final class DeferredPrefsSupplier extends SuspendLambda implements Function2<Object, Object, Object> {
    // unusable constructor, always fails
    public DeferredPrefsSupplier() {
        super(0, null);
        throw null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives; the value argument
        // is not kept.
        return new DeferredPrefsSupplier(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((DeferredPrefsSupplier) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed result, before any
        // preferences are read; mode 0 below is Context.MODE_PRIVATE.
        ResultKt.throwOnFailure(obj);
        return MyApp.getInstance().getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
    }

    public DeferredPrefsSupplier(int i, Continuation completion) {
        super(i, completion);
    }
}
