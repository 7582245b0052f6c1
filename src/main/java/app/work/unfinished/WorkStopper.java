package app.work.unfinished;

import org.jetbrains.annotations.NotNull;

public interface WorkStopper {
    void stopWithReason(@NotNull WorkToken token, int reason);

    default void stop(@NotNull WorkToken token) {
        // A plain stop always passes the fixed reason -512.
        stopWithReason(token, -512);
    }
}
