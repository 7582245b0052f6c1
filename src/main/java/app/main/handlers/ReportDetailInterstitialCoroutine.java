/*
 * Runs one step of coroutine work for MainActivity: it either shows the
 * "report_detail_interstitial" ad before a DeferredTask built from the activity and the extra
 * string, or runs that task at once when no ad config is cached. invoke builds a fresh instance
 * bound to the given continuation through create and runs invokeSuspend on it. No step suspends,
 * so each run finishes in one pass and returns Unit.
 */
package app.main.handlers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ads.DeferredTask;
import app.alnolix.AlnoLixCache;
import app.tracking.AdConfig;

import ads.delegate.RewardInterFullNativeDelegate;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.main.activity.MainActivity$dispatchBlockPage$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportDetailInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String extra;

    public ReportDetailInterstitialCoroutine(MainActivity mainActivity, String str, Continuation<? super ReportDetailInterstitialCoroutine> continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
        this.extra = str;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the activity and extra into a new instance so each launch keeps its own
        // continuation.
        return new ReportDetailInterstitialCoroutine(this.activity, this.extra, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ReportDetailInterstitialCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the result it resumes with is a failure.
        ResultKt.throwOnFailure(obj);
        // Peek reads the cached config; when none is cached, the deferred task runs directly.
        AdConfig adConfigPeekAd = AlnoLixCache.peekAd("report_detail_interstitial");
        if (adConfigPeekAd != null) {
            String str = this.extra;
            MainActivity mainActivity = this.activity;
            // The same DeferredTask that the fallback uses is handed to the delegate, so both
            // paths end in the same follow-up action, and the delegate decides when it runs.
            RewardInterFullNativeDelegate.showAdPrepareWithDelegate(mainActivity, "report_detail_interstitial", false, adConfigPeekAd, new DeferredTask(2, mainActivity, str));
        } else {
            // With no cached config the task runs at once on the calling thread, with no ad.
            new DeferredTask(2, this.activity, this.extra).invoke();
        }
        return Unit.INSTANCE;
    }
}
