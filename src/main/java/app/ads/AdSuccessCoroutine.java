/*
 * Suspend-lambda body that carries one AbstractAdLoader into a coroutine. create copies the
 * captured loader into a new instance bound to the given continuation, and invoke builds such an
 * instance and runs its body at once. The body rethrows a failed resume result, checks whether the
 * loader has a config, and returns Unit without suspending.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import dravovex.AdErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdLoader adapter;

    public AdSuccessCoroutine(AbstractAdLoader abstractAdLoader, Continuation continuation) {
        super(2, continuation);
        this.adapter = abstractAdLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance; the loader reference is shared, not copied.
        return new AdSuccessCoroutine(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke can run it directly and return Unit instead of a
        // suspension marker.
        AdSuccessCoroutine coroutine = (AdSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AbstractAdLoader abstractAdLoader = this.adapter;
        if (abstractAdLoader.config != null) {
            AdErrorCode adErrorCode = AdErrorCode.SUCCESS;
        }
        return Unit.INSTANCE;
    }
}
