/*
 * Declares one callback taking a work's generational id and a reschedule flag.
 */
package app.work.unfinished;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkGenerationalId;

public interface WorkFinishedCallback {
    void onExecuted(@NonNull WorkGenerationalId workId, boolean needsReschedule);
}
