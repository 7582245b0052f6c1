/*
 * Holds the suspended state of TableInvalidator.a between suspensions: saved locals, the resume
 * result and the state label. invokeSuspend re-enters a with this same object.
 */
package app.binding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "androidx.room.TriggerBasedInvalidationTracker",
   f = "InvalidationTracker.kt",
   l = {440, 448},
   m = "checkInvalidatedTables"
)
public final class CheckInvalidatedTablesContinuation extends ContinuationImpl {
   public Object savedState;
   public Object result;
   public int label;
   public final TableInvalidator tracker;

   public CheckInvalidatedTablesContinuation(TableInvalidator tracker, ContinuationImpl completion) {
      super(completion);
      this.tracker = tracker;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit marks a resume, following the Kotlin coroutine convention, so a
      // continues at label instead of starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return TableInvalidator.a(this.tracker, null, this);
   }
}
