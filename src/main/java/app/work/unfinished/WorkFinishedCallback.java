package app.work.unfinished;

import androidx.annotation.NonNull;

import workmodel.WorkId;

public interface WorkFinishedCallback {
    /**
     * needsReschedule tells whether the executed work must be scheduled again.
     */
    void onExecuted(@NonNull WorkId workId, boolean needsReschedule);
}
