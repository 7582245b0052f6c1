/*
 * Declares stopping a work token with a reason; stop supplies a fixed reason code.
 */
package app.work.unfinished;

import androidx.work.impl.StartStopToken;

import org.jetbrains.annotations.NotNull;

public interface WorkStopper {
    void stopWithReason(@NotNull StartStopToken token, int reason);

    default void stop(@NotNull StartStopToken token) {
        stopWithReason(token, -512);
    }
}
