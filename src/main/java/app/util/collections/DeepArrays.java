/*
 * Structural equality for object arrays that descends into nested arrays. Primitive arrays and the
 * array holder types are compared by content rather than by reference.
 */
package app.util.collections;

import java.util.Arrays;

import app.coroutine.ByteArrayHolder;
import app.coroutine.IntArrayHolder;
import app.coroutine.LongArrayHolder;
import app.coroutine.ShortArrayHolder;

public class DeepArrays extends RangeUtils {
   public DeepArrays() {
      super(0);
   }

   public static <T> boolean deepEquals(T[] first, T[] second) {
      // The same reference, including both being null, is equal at once; otherwise the lengths
      // must match before elements are compared pair by pair.
      if (first == second) {
         return true;
      } else if (first.length != second.length) {
         return false;
      } else {
         int length = first.length;

         for(int index = 0; index < length; ++index) {
            Object left = first[index];
            Object right = second[index];
            // Identical elements, including two nulls, pass without further checks; a null on only
            // one side makes the arrays unequal.
            if (left != right) {
               if (left == null || right == null) {
                  return false;
               }

               // Each test yields true on a mismatch. Nested Object arrays recurse, matching
               // primitive array types and matching holders compare their contents with
               // Arrays.equals, and anything else falls back to equals. Arrays of different kinds,
               // such as an int array against a long array, reach equals, which compares array
               // references, so they count as different. For example, two separate int arrays
               // holding 1 and 2 are equal here, although left.equals(right) alone would be false.
               if ((left instanceof Object[] && right instanceof Object[]) ? deepEquals((Object[])left, (Object[])right) ^ true : ((!(left instanceof byte[]) || !(right instanceof byte[])) ? ((!(left instanceof short[]) || !(right instanceof short[])) ? ((!(left instanceof int[]) || !(right instanceof int[])) ? ((!(left instanceof long[]) || !(right instanceof long[])) ? ((!(left instanceof float[]) || !(right instanceof float[])) ? ((!(left instanceof double[]) || !(right instanceof double[])) ? ((!(left instanceof char[]) || !(right instanceof char[])) ? ((!(left instanceof boolean[]) || !(right instanceof boolean[])) ? ((!(left instanceof ByteArrayHolder) || !(right instanceof ByteArrayHolder)) ? ((!(left instanceof ShortArrayHolder) || !(right instanceof ShortArrayHolder)) ? ((!(left instanceof IntArrayHolder) || !(right instanceof IntArrayHolder)) ? ((!(left instanceof LongArrayHolder) || !(right instanceof LongArrayHolder)) ? left.equals(right) ^ true : Arrays.equals(((LongArrayHolder)left).values, ((LongArrayHolder)right).values) ^ true) : Arrays.equals(((IntArrayHolder)left).values, ((IntArrayHolder)right).values) ^ true) : Arrays.equals(((ShortArrayHolder)left).values, ((ShortArrayHolder)right).values) ^ true) : Arrays.equals(((ByteArrayHolder)left).values, ((ByteArrayHolder)right).values) ^ true) : Arrays.equals((boolean[])left, (boolean[])right) ^ true) : Arrays.equals((char[])left, (char[])right) ^ true) : Arrays.equals((double[])left, (double[])right) ^ true) : Arrays.equals((float[])left, (float[])right) ^ true) : Arrays.equals((long[])left, (long[])right) ^ true) : Arrays.equals((int[])left, (int[])right) ^ true) : Arrays.equals((short[])left, (short[])right) ^ true) : Arrays.equals((byte[])left, (byte[])right) ^ true)) {
                  return false;
               }
            }
         }

         // Reached only after every position has matched.
         return true;
      }
   }

   public DeepArrays(int unused) {
      super(0);
   }
}
