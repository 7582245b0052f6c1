/*
 * Pairs a Room database with an initially empty set of LiveData objects, so both can be passed
 * around as one value.
 */
package app.binding2;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ObserverRegistry {
   @NotNull
   public final androidx.room.RoomDatabase database;
   @NotNull
   public final Set<androidx.lifecycle.LiveData<?>> observers;

   public ObserverRegistry(@NotNull androidx.room.RoomDatabase database) {
      this.database = database;
      // The set compares entries by reference, not equals, so two distinct but equal LiveData
      // instances take separate entries, and removal works only with the exact instance added. The
      // set is not synchronized.
      this.observers = Collections.newSetFromMap(new IdentityHashMap<>());
   }
}
