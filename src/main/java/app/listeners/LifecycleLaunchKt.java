/*
 * Starts a block tied to a lifecycle owner: the delay and the block go to ConfigContinuation,
 * which is launched in the owner's lifecycle scope.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LifecycleLaunchKt {
    @NotNull
    public static final void launchLifecycleTask(@NotNull LifecycleOwner owner, long delayMillis, @NotNull Function0 function0) {
        // launchWhenStarted suspends the coroutine while the owner is below STARTED, and the
        // lifecycle scope is cancelled when the owner is destroyed.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new ConfigContinuation(delayMillis, function0, null));
    }

    /** The block screen's name for {@link #launchLifecycleTask}. */
    public static void launchDelayed(@NotNull LifecycleOwner owner, long delayMillis, @NotNull Function0 function0) {
        launchLifecycleTask(owner, delayMillis, function0);
    }
}
