/*
 * Provides the shared log tag and a helper that starts watching a WorkSpec's constraints on a
 * coroutine.
 */
package work.constraints;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

import spec.WorkSpec;

import androidx.work.Logger;

public final class WorkConstraintsTrackerKt {

    @NotNull
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    @NotNull
    public static final Job startConstraintTracking(@NotNull AdBidManager controllers, @NotNull WorkSpec workSpec, @NotNull CoroutineDispatcher scope, @NotNull final ConstraintListener listener) {
        // Starts immediately, with default start, in a new scope built from the given dispatcher.
        // It runs a ContactFragment body that holds the controllers, the spec and the listener.
        // The returned Job is the caller's only handle for cancelling the tracking.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactFragment(controllers, workSpec, listener, null));
    }
}
