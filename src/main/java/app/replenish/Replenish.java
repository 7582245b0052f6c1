package app.replenish;

import android.content.Context;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Each implementation decides whether one kind of reminder notification may be posted now, then
 * posts it.
 */
public interface Replenish {
    // Tries to post the notification and reports whether it was shown.
    boolean shouldShow(@NotNull Context context);

    /**
     * Answers eligibility; implementations here return a Boolean directly and never suspend.
     */
    Object isEligible(@NotNull Continuation<? super Boolean> continuation);

}
