package app.listeners;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LifecycleLaunchKt {
    @NotNull
    public static final void launchLifecycleTask(@NotNull a0_2 owner, long delayMillis, @NotNull Function0 function0) {
        b0_2.a(owner).c(new ConfigContinuation(delayMillis, function0, null));
    }
}
