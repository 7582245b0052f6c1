/*
 * Unwraps a failed Result by rethrowing its stored exception unchecked; any other value passes
 * silently.
 */
package app.coroutine;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class ResultKt {

   public static final void throwOnFailure(@NotNull Object value) {
      try {
         if(value instanceof Result.Failure) {
            throw ((Result.Failure)value).exception;
         }
      } catch (Throwable e) {
         // Checked exceptions escape as well, because sneakyThrow rethrows them without wrapping.
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
