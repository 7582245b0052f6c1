package app.main.handlers;

import app.ads.DeferredTask;
import app.alnolix.AlnoLixCache;
import app.tracking.AdConfig;

import ads.delegate.RewardInterDelegate;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for the block-page dispatch; it never suspends, so it finishes in a single k
 * call.
 */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.main.activity.MainActivity$dispatchBlockPage$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportDetailInterstitialCoroutine extends gn.i_2 implements Function2 {
    public final MainActivity activity;
    public final String extra;

    public ReportDetailInterstitialCoroutine(MainActivity mainActivity, String str, en.b_2<? super ReportDetailInterstitialCoroutine> continuation) {
        super(2, (en.b_2) continuation);
        this.activity = mainActivity;
        this.extra = str;
    }

    @Override // gn.i_2
    public final en.b_2 b(en.b_2 continuation, Object obj) {
        return new ReportDetailInterstitialCoroutine(this.activity, this.extra, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        zn.f0_2 coroutineScope = (zn.f0_2) obj;
        // Builds a fresh instance for this continuation and runs it at once.
        return ((ReportDetailInterstitialCoroutine) b((en.b_2) obj2, coroutineScope)).k(Unit.INSTANCE);
    }

    @Override // gn.i_2
    public final Object k(Object obj) {
        fn.a_2 coroutineSingletons = fn.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        an.m_2.a(obj);
        // Peek reads the cached config; when none is cached, nothing is shown and the deferred
        // task never runs.
        AdConfig adConfigPeekAd = AlnoLixCache.peekAd("report_detail_interstitial");
        if (adConfigPeekAd != null) {
            String str = this.extra;
            MainActivity mainActivity = this.activity;
            // DeferredTask carries the activity and extra, so the follow-up runs through the ad
            // delegate with the same context.
            RewardInterDelegate.showAdPrepareWithDelegate(RewardInterDelegate.instance, mainActivity, "report_detail_interstitial", false, adConfigPeekAd, new DeferredTask(2, mainActivity, str));
        }
        return Unit.INSTANCE;
    }
}
