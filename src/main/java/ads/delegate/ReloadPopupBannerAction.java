/*
 * Restarts a PopupBannerDelegate's ad bind. It cancels any running loadJob, then launches
 * ShowAdBindCoroutine in the lifecycle scope with the stored visibility and keeps that launch as
 * the new loadJob.
 */
package ads.delegate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        Job currentJob = delegate.loadJob;
        // Cancelling the previous job first stops an older bind from running alongside the new
        // one. When loadJob is null there is nothing to cancel.
        if (currentJob != null) {
            currentJob.cancel((CancellationException) null);
        }
        CoroutineScope scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(delegate.lifecycle);
        delegate.loadJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope1, cont) -> ShowAdBindCoroutineKt.ShowAdBindCoroutine(delegate, visible, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
