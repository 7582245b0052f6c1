package ads.delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import eg.Jobs;

import app.nativead.layouts.ActivityNativeAdBinder;

import app.ads.holder.Native231AdHolder;
import app.ads.holder.NativeAd231Helper;

/**
 * One Function0 for two targets: kind 0 binds a banner or native delegate, any other kind a
 * Native231AdHolder; target must match kind.
 */
public final class AdTaskRunner implements Function0 {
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
                ActivityNativeAdBinder binder = new ActivityNativeAdBinder(delegate.activity, delegate.style, delegate.layoutConfig);
                zn.c2_2 job = delegate.showJob;
                if (job != null) {
                    // An earlier show job is cancelled so that only one bind runs at a time.
                    Jobs.cancel(job);
                }
                delegate.showJob = zn.g_2.b(androidx.lifecycle.y_2.a(delegate.lifecycleOwner), null, null, new BannerOrNativeDelegate.BannerAdBindCoroutine(delegate, binder, this.flag, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                Native231AdHolder holder = (Native231AdHolder) this.target;
                AdRequest2 adRequest = holder.adSpec;
                // An unexpired request hides the ad view instead of starting a new bind.
                if (adRequest != null && !adRequest.isExpired()) {
                    holder.nativeView.hideAd();
                } else {
                    zn.c2_2 job = holder.showJob;
                    if (job != null) {
                        Jobs.cancel(job);
                    }
                    holder.showJob = zn.g_2.b(androidx.lifecycle.b0_2.a(holder.fragment), null, null, new NativeAd231Helper.NativeAd231ViewContinuation(holder, this.flag, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
