package app.ads;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import app.ads.model.AdInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine started by BiddingCallback.onErrorWithMessage: after the wait it answers the TradPlus
 * bid kept under the request id with the price the callback worked out (success when positive).
 */
public final class BidNotifyTask extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final long delayMs;
    public final BidSession session;
    public final String requestId;
    public final BiddingCallback callback;
    public final AdInfo placement;
    public int label;

    public BidNotifyTask(long delayMs, BidSession session, String requestId,
            BiddingCallback callback, AdInfo placement, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
        this.session = session;
        this.requestId = requestId;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BidNotifyTask(delayMs, session, requestId, callback, placement, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((BidNotifyTask) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(delayMs, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TradplusBidNotify notify = requestId != null ? session.getTradplusNotifiers().get(requestId) : null;
        if (notify != null) {
            double price = callback.lastDelay;
            // A zero or negative price counts as a failed C2S bid.
            if (price > 0.0) {
                notify.onC2SSuccess(price);
            } else {
                notify.onC2SFailed();
            }
        }
        return Unit.INSTANCE;
    }
}
