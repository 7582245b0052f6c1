package work.constraints;

import coroutines.CoroutineLauncher;
import coroutines.Dispatcher;
import coroutines.LossReason;
import coroutines.MessageDaoContract;

import org.jetbrains.annotations.NotNull;

import spec.WorkSpec;

import work.Logger;

public final class WorkConstraintsTrackerKt {

    @NotNull
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    @NotNull
    public static final LossReason startConstraintTracking(@NotNull AdBidManager controllers, @NotNull WorkSpec workSpec, @NotNull Dispatcher scope, @NotNull final ConstraintListener listener) {
        return CoroutineLauncher.launch(MessageDaoContract.createScope(scope), null, null, new ContactFragment(controllers, workSpec, listener, null), 3);
    }
}
