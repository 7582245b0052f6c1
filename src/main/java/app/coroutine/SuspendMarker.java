package app.coroutine;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the shared marker a suspending call returns to say it has suspended rather than produced a
 * value.
 */
public final class SuspendMarker {

   @NotNull
   public static final CoroutineSingletons suspendedMarker;


   static{
      // Reading the companion makes sure Result is initialised first.
      Result.Companion companion = Result.Companion;
      suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
