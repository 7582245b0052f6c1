/*
 * Receives a work spec together with its latest constraint state each time that state changes.
 */
package work.constraints;

import org.jetbrains.annotations.NotNull;

import spec.WorkSpec;

public interface ConstraintListener {
    void onConstraintsChanged(@NotNull WorkSpec workSpec, @NotNull ConstraintState state);
}
