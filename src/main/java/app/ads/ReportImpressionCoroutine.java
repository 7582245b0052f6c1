/*
 * Coroutine body that resolves a loaded TopOn ad object into a ParsedAd through the shared
 * AdProvider. When one is found, it passes it to AnalyticsReporter with the placement string, the
 * format's type id, provider id 26 and the network id. create and invoke follow the Kotlin
 * suspend-lambda pattern: each run gets a fresh copy bound to a new continuation, and
 * invokeSuspend completes without suspending.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ReportImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object adObject;

    public final AdFormat adType;

    public final String placementId;

    public final int networkId;

    public ReportImpressionCoroutine(Object adObject, AdFormat adType, String placementId, int networkId, Continuation completion) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, completion);
        this.adObject = adObject;
        this.adType = adType;
        this.placementId = placementId;
        this.networkId = networkId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String placementId = this.placementId;
        int networkId = this.networkId;
        return new ReportImpressionCoroutine(this.adObject, this.adType, placementId, networkId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ReportImpressionCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        AdPlatform platform = AdPlatform.PLATFORM_TOPON;
        AdFormat format = this.adType;
        AdProvider provider = (AdProvider) SharedHolder.SHARED_LAZY.getValue();
        ParsedAd found = provider.resolve(this.adObject, platform, format);
        // When resolve returns null, the coroutine ends without reporting anything.
        if (found != null) {
            Integer boxedNetworkId = new Integer(this.networkId);
            AnalyticsReporter.reportCreativeBundle(found, this.placementId, format.typeId, 26, boxedNetworkId);
        }

        return Unit.INSTANCE;
    }
}
