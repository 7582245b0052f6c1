/*
 * Adapts a two-argument SettingsValueFunction into a Comparator: compare passes both objects to
 * the function and turns its numeric result into the int sign that Comparator expects.
 */
package app.contact2;

import app.callback.SettingsValueFunction;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
   public final SettingsValueFunction comparison;

   public ComparatorAdapter(SettingsValueFunction comparison) {
      this.comparison = comparison;
   }

   @Override
   public final int compare(Object first, Object second) { 
      // The function must return a Number; any other result type fails the cast with a
      // ClassCastException, and a long or double result is truncated by intValue.
      return ((Number)this.comparison.invoke(first, second)).intValue();
   }
}
