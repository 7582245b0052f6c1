/*
 * A coroutine body that parses ad data for a format through the shared ad provider, tagged as
 * TradPlus, and, when parsing succeeds, sends a creative-bundle report with the placement, the
 * format's type id and the given type; it finishes in one step.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object data;
    public final AdFormat adRequest;
    public final String placement;
    public final int type;

    public ReportCoroutine(Object obj, AdFormat adType, String str, int i, Continuation continuation2) {
        super(2, continuation2);
        this.data = obj;
        this.adRequest = adType;
        this.placement = str;
        this.type = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReportCoroutine(this.data, this.adRequest, this.placement, this.type, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create, so each call runs a fresh copy with the same data, format,
        // placement and type.
        return ((ReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdFormat adType = this.adRequest;
        // The shared provider is built on first access of the lazy, possibly inside this
        // coroutine; a null parse result sends nothing.
        ParsedAd resolve = ((AdProvider) SharedHolder.SHARED_LAZY.getValue()).resolve(this.data, AdPlatform.PLATFORM_TRADPLUS, adType);
        if (resolve != null) {
            Integer num = new Integer(this.type);
            AnalyticsReporter.reportCreativeBundle(resolve, this.placement, adType.typeId, 22, num);
        }
        return Unit.INSTANCE;
    }
}
