package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine launched by the TradPlus load callbacks: looks up the creative behind the loaded ad
 * and reports it for the placement and network, as ReportImpressionCoroutine does for TopOn.
 */
public final class ReportLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object adObject;
    public final AdFormat format;
    public final String placementId;
    public final int networkId;

    public ReportLoadCoroutine(Object adObject, AdFormat format, String placementId, int networkId, Continuation completion) {
        super(2, completion);
        this.adObject = adObject;
        this.format = format;
        this.placementId = placementId;
        this.networkId = networkId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportLoadCoroutine(this.adObject, this.format, this.placementId, this.networkId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdFormat format = this.format;
        AdProvider provider = (AdProvider) SharedHolder.SHARED_LAZY.getValue();
        // Nothing is reported when the TradPlus lookup finds no creative.
        ParsedAd found = provider.resolve(this.adObject, AdPlatform.PLATFORM_TRADPLUS, format);
        if (found != null) {
            // Network type 22 is TradPlus, as in ReportCoroutine.
            AnalyticsReporter.reportCreativeBundle(found, this.placementId, format.typeId, 22, this.networkId);
        }
        return Unit.INSTANCE;
    }
}
