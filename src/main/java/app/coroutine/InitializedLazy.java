/*
 * Lazy holder created with its value already present: getValue returns the constructor argument
 * unchanged, and toString prints it, with null shown as the text null.
 */
package app.coroutine;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InitializedLazy<T> implements Lazy<T>, Serializable {
   public final T value;

   public InitializedLazy(T value) {
      this.value = value;
   }

   @Override
   public final T getValue() {
      return this.value;
   }

   @Override
   public final boolean isInitialized() {
      throw null;
   }

   @Override
   @NotNull
   public final String toString() {
      return String.valueOf(this.value);
   }
}
