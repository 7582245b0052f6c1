package app.ads.holder;

import androidx.lifecycle.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.async.CoroutineLauncher;
import app.async.LaunchedTask;

import app.tasks.TaskUtils;

/**
 * Cancels any running ad view job before starting one, so at most one bind job per holder is
 * tracked.
 */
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
        LaunchedTask job = nativeAdHolder.adViewJob;
        if (job != null) {
            // Skipped when no job has been launched yet.
            TaskUtils.cancel(job);
        }
        nativeAdHolder.adViewJob = CoroutineLauncher.launch(b0_2.a(nativeAdHolder.activity), null, null, new NativeAdBindContinuation.NativeAdViewContinuation(nativeAdHolder, this.visible, null), 3);
        return Unit.INSTANCE;
    }
}
