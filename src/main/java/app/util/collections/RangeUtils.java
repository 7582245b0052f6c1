/*
 * Range check helper: checkToIndex accepts an exclusive end equal to size, so with size 5 it
 * accepts 5 and rejects 6.
 */
package app.util.collections;

public class RangeUtils {
   public RangeUtils() {
   }

   public static final void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   public RangeUtils(int unused) {
   }
}
