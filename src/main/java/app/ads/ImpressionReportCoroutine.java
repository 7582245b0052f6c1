/*
 * Suspend lambda that resolves an ad object into ParsedAd through the lazily shared AdProvider,
 * using the AdMob platform and the given format. When resolution succeeds, it reports a creative
 * bundle with the placement id, the format's type id, the constant 4 and requestCode. create
 * copies the captured fields into a new instance with a fresh continuation, and invoke builds that
 * instance and runs it once. The body never suspends and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImpressionReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object adObject;
    public final AdFormat adFormat;
    public final String placementId;
    public final int requestCode;

    public ImpressionReportCoroutine(Object obj, AdFormat adFormat, String placementId, int i, Continuation continuation2) {
        // Arity 2 matches the Function2 signature that invoke implements.
        super(2, continuation2);
        this.adObject = obj;
        this.adFormat = adFormat;
        this.placementId = placementId;
        this.requestCode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ImpressionReportCoroutine(this.adObject, this.adFormat, this.placementId, this.requestCode, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImpressionReportCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        Lazy sharedLazy = SharedHolder.SHARED_LAZY;
        AdPlatform platform = AdPlatform.PLATFORM_ADMOB;
        AdFormat adFormat = this.adFormat;
        // A null result means the object could not be resolved for this platform and format, and
        // reporting is skipped.
        ParsedAd adInfo = ((AdProvider) SharedHolder.SHARED_LAZY.getValue()).resolve(this.adObject, platform, adFormat);
        if (adInfo != null) {
            int typeId = adFormat.typeId;
            Integer valueOf = new Integer(this.requestCode);
            AnalyticsReporter.reportCreativeBundle(adInfo, this.placementId, typeId, 4, valueOf);
        }
        return Unit.INSTANCE;
    }
}
