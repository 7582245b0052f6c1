/*
 * A one-step coroutine body that reports OmState.OM_FAILED to the session loader's event handler,
 * if one is set. It carries the session, controller, ad type and placement id, so create can copy
 * them into a fresh instance for each run.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ads2.AdEventHandler;

import admodel.AdImpressionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OmFailedReportJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseAdController adResult;

    public final int adType;

    public final String placementId;

    public final AdSession2 session;

    public OmFailedReportJob(AdSession2 adSession, BaseAdController baseAdController, int i, String str, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) invoke shape of a coroutine block.
        super(2, continuation);
        this.session = adSession;
        this.adResult = baseAdController;
        this.adType = i;
        this.placementId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdSession2 adSession = this.session;
        int i = this.adType;
        return new OmFailedReportJob(adSession, this.adResult, i, this.placementId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OmFailedReportJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so it finishes in one call.
        ResultKt.throwOnFailure(obj);
        AdEventHandler adEventHandler = this.session.loader.config;
        // When the handler is null, nothing is reported.
        if (adEventHandler != null) {
            OmState omResult = OmState.OM_FAILED;
            AdImpressionData impressionData = this.adResult.statusInfo;
            adEventHandler.onShowResult(omResult);
        }
        return Unit.INSTANCE;
    }
}
