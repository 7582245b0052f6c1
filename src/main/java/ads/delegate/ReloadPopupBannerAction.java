package ads.delegate;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.LossReason;

import jobs.JobUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reloads the popup banner, keeping at most one load job per delegate.
 */
public final class ReloadPopupBannerAction implements Function0 {
    public final PopupBannerDelegate delegate;
    public final boolean visible;

    public ReloadPopupBannerAction(PopupBannerDelegate delegate, boolean visible) {
        this.delegate = delegate;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        PopupBannerDelegate delegate = this.delegate;
        LossReason currentJob = delegate.loadJob;
        // A running load is cancelled first so two loads never race to bind the same view.
        if (currentJob != null) {
            JobUtils.cancel(currentJob);
        }
        CoroutineScope scope = androidx.lifecycle.y_2.a(delegate.lifecycleOwner);
        // The new job is stored so the next reload can cancel it.
        delegate.loadJob = CoroutineLauncher.launch(scope, null, null, new ShowHomeAdBindCoroutine2.ShowAdBindCoroutine(delegate, visible, null), 3);
        return Unit.a;
    }
}
