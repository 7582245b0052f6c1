/*
 * Shared base for lifecycle-bound ad delegates: it tracks the displayed ad, the coroutine jobs
 * that load and show it, and a notify flag fed by AccountManager. destroyView registers the
 * delegate as a lifecycle observer and account listener, and onDestroy undoes both, cancels the
 * jobs and schedules cleanup of the current ad's view. Subclasses react to flag changes through
 * onVisibilityChanged.
 */
package ads.delegate;

import kotlin.LazyKt;
import kotlinx.coroutines.Job;
import android.os.Looper;
import android.widget.FrameLayout;

import app.analytics.AccountManager;
import app.analytics.BooleanCallback;

import org.jetbrains.annotations.NotNull;

import adview.AdViewContract;
import java.util.concurrent.CancellationException;
import il.AdHandle;

public abstract class BaseAdDelegate implements androidx.lifecycle.DefaultLifecycleObserver, BooleanCallback {
    public AdHandle currentAd;
    @NotNull
    public final FrameLayout container;
    public Job loadJob;
    /**
     * Starts from AccountManager.canNotify() and is afterwards updated only through onResult.
     */
    public boolean notifyEnabled;
    public boolean pending;
    @NotNull
    public final androidx.lifecycle.Lifecycle lifecycle;
    public Job showJob;

    public BaseAdDelegate(@NotNull androidx.lifecycle.Lifecycle lifecycle, @NotNull FrameLayout container) {
        this.lifecycle = lifecycle;
        this.container = container;
        AccountManager accountManager = AccountManager.INSTANCE;
        this.notifyEnabled = AccountManager.canNotify();
        LazyKt.lazy(new LazyValueFactory(0));
    }

    /**
     * Only an actual change reaches onVisibilityChanged, so repeated callbacks with the same value
     * are ignored.
     */
    @Override
    public final void onResult(boolean z) {
        if (this.notifyEnabled != z) {
            this.notifyEnabled = z;
            onVisibilityChanged(z);
        }
    }

    /**
     * Cancels whichever jobs are present; the fields keep their cancelled Job references.
     */
    public final void releaseAds() {
        if (this.loadJob != null) {
            this.loadJob.cancel((CancellationException) null);
        }
        if (this.showJob != null) {
            this.showJob.cancel((CancellationException) null);
        }
    }

    public abstract void onVisibilityChanged(boolean z);

    /**
     * Any failure here, including one from registering the observer or listener, is printed rather
     * than thrown, so the delegate can end up only partly registered.
     */
    public final void destroyView() {
        try {
            FrameLayout container = this.container;
            AdViewContract contract = container instanceof AdViewContract ? (AdViewContract) container : null;
            if (contract != null) {
                contract.showLoading();
            }
            this.lifecycle.addObserver(this);
            AccountManager accountManager = AccountManager.INSTANCE;
            AccountManager.addListener(this);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Acts only while no ad is held; once currentAd is set the container is left as it is.
     */
    public final void showView() {
        if (this.currentAd == null) {
            FrameLayout container = this.container;
            AdViewContract contract = container instanceof AdViewContract ? (AdViewContract) container : null;
            if (contract != null) {
                contract.hideAd();
            }
        }
    }

    public final void hideView() {
        if (this.currentAd == null) {
            FrameLayout container = this.container;
            AdViewContract contract = container instanceof AdViewContract ? (AdViewContract) container : null;
            if (contract != null) {
                contract.showLoading();
            }
        }
    }

    /**
     * Jobs are cancelled before the observer is removed, and the idle handler is added to the
     * calling thread's looper queue so the view teardown waits until that queue is idle. Any
     * failure is printed and also recorded with Crashlytics.
     */
    @Override
    public void onDestroy(@NotNull androidx.lifecycle.LifecycleOwner owner) {
        try {
            releaseAds();
            if (this.currentAd != null) {
                // Destroy the ad view once the main thread is idle
                Looper.myQueue().addIdleHandler(new ViewCleanupIdleHandler(this));
            }
            this.lifecycle.removeObserver(this);
            AccountManager accountManager = AccountManager.INSTANCE;
            AccountManager.removeListener(this);
        } catch (Throwable th) {
            th.printStackTrace();
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
        }
    }
}
