/*
 * Packages one of two deferred ad-display actions as a no-argument function, chosen by kind: 0
 * loads a banner or native ad for a BannerOrNativeDelegate, and any other value refreshes a
 * Native231AdHolder. Both paths cancel the target's previous showJob before launching a
 * replacement coroutine, so only the newest show coroutine is tracked in showJob.
 */
package ads.delegate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CancellationException;

import app.nativead.layouts.ActivityNativeAdBinder;

import app.ads.holder.Native231AdHolder;
import app.ads.holder.NativeAd231ViewContinuationKt;

public final class AdTaskRunner implements Function0 {
    /**
     * Selects the branch in invoke: 0 picks the banner path and every other value the
     * Native231AdHolder path, so target must be of the matching type or the cast in invoke fails.
     */
    public final int kind;
    public final BaseAdDelegate target;
    public final boolean flag;

    public AdTaskRunner(BaseAdDelegate baseAdDelegate, boolean z, int i) {
        this.kind = i;
        this.target = baseAdDelegate;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BannerOrNativeDelegate delegate = (BannerOrNativeDelegate) this.target;
                ActivityNativeAdBinder binder = new ActivityNativeAdBinder(delegate.getActivity(), delegate.getLayoutId(), null);
                Job job = delegate.showJob;
                // The old job is cancelled before its reference is overwritten; otherwise it would
                // keep running with nothing left holding it.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                delegate.showJob = BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(delegate.lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> delegate.loadBannerAd(binder, this.flag, (Continuation) cont));
                return Unit.INSTANCE;
            }
            default: {
                Native231AdHolder holder = (Native231AdHolder) this.target;
                AdRequest2 adRequest = holder.adSpec;
                // A request that is present and not yet expired means nothing is reloaded and the
                // native view is only hidden; a missing or expired request triggers a fresh load.
                if (adRequest != null && !adRequest.isExpired()) {
                    holder.nativeView.hideAd();
                } else {
                    Job job = holder.showJob;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    holder.showJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NativeAd231ViewContinuationKt.nativeAdView(holder, this.flag, cont));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
