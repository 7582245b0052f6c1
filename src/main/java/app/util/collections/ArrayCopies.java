/*
 * Static array copy helpers built on System.arraycopy, where a start index and an exclusive end
 * index together give the element count.
 */
package app.util.collections;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import symbols.FillMarker;

public class ArrayCopies extends DeepArrays {
   public ArrayCopies() {
      super(0);
   }

   @NotNull
   public static void copyInts(int destinationOffset, int startIndex, int endIndex, @NotNull int[] source, @NotNull int[] destination) {
      // Copies endIndex minus startIndex ints. With start 2 and end 5, source[2..4] lands at
      // destination[destinationOffset..destinationOffset+2].
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   @NotNull
   public static void copyObjects(@NotNull Object[] source, int destinationOffset, @NotNull Object[] destination, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static void copyBytes(byte[] source, byte[] destination, int startIndex, int endIndex) {
      // Always writes starting at destination index 0, unlike the variants that take a destination
      // offset.
      System.arraycopy(source, startIndex, destination, 0, endIndex - startIndex);
   }

   // Mask bit 4 uses a start index of 0, mask bit 8 uses the full source length as end index.
   public static void copyObjectsWithDefaults(Object[] source, int startIndex, Object[] destination, int endIndex, int mask) {
      if ((mask & 4) != 0) {
         startIndex = 0;
      }
      // With mask 12 both defaults apply and the whole source is copied; with mask 0 the given
      // range is used as is.
      System.arraycopy(source, startIndex, destination, 0, ((mask & 8) != 0 ? source.length : endIndex) - startIndex);
   }

   public static void fillAll(Object[] array, FillMarker value) {
      // Overwrites every slot, from 0 up to the array's length, with the same marker instance.
      Arrays.fill(array, 0, array.length, value);
   }

   public ArrayCopies(int unused) {
      super(0);
   }
}
