/*
 * Restarts the nativeAdView coroutine for a NativeAdHolder, passing on the visible flag the task
 * was built with.
 */
package app.ads.holder;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class RelaunchAdTask implements Function0 {

    public final boolean visible;

    public final NativeAdHolder holder;

    public RelaunchAdTask(NativeAdHolder nativeAdHolder, boolean z) {
        this.holder = nativeAdHolder;
        this.visible = z;
    }

    @Override
    public final Object invoke() {
        NativeAdHolder nativeAdHolder = this.holder;
        // A running show job is cancelled first, so the new job replaces it rather than running
        // beside it; passing null uses the default cancellation cause.
        Job job = nativeAdHolder.showJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The coroutine is launched in the CallActivity's lifecycle scope, so it ends when the
        // activity is destroyed.
        nativeAdHolder.showJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(nativeAdHolder.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> NativeAdViewContinuationKt.nativeAdView(nativeAdHolder, this.visible, cont));
        return Unit.INSTANCE;
    }
}
