package app.ads;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineState;
import app.coroutine.scope.CoroutineScope2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportCoroutine extends SuspendLambda implements Function2 {
    public final Object data;
    public final AdType adRequest;
    public final String placement;
    public final int type;

    public ReportCoroutine(Object obj, AdType adType, String str, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.data = obj;
        this.adRequest = adType;
        this.placement = str;
        this.type = i;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new ReportCoroutine(this.data, this.adRequest, this.placement, this.type, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportCoroutine) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdType adType = this.adRequest;
        AdInfo resolve = ((AdProvider) SharedHolder.SHARED_LAZY.getValue()).resolve(this.data, AdPlatform.PLATFORM_TRADPLUS, adType);
        if (resolve != null) {
            Integer num = new Integer(this.type);
            AnalyticsReporter.reportCreativeBundle(resolve, this.placement, adType.typeId, 22, num);
        }
        return Unit.INSTANCE;
    }
}
