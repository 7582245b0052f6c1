/*
 * Iterator that produces elements one at a time through a subclass's computeNext and buffers one
 * of them in nextValue. hasNext and next share the state field. A not-ready state triggers
 * computeNext, a ready state hands out nextValue and resets to not ready, and a done state ends
 * iteration.
 */
package app.util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class BufferedIterator<T> implements Iterator<T>, KMappedMarker {
   // 0 = not ready, 1 = ready, 2 = done, 3 = failed/computing
   public int state;
   public T nextValue;

   public BufferedIterator() {
   }

   public abstract void computeNext();

   public final boolean hasNext() {
      boolean result;
      int current = this.state;
      if (current != 0) {
         if (current != 1) {
            if (current == 2) {
               result = false;
               return result;
            }

            throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
         }
      } else {
         // State 3 marks a computation in progress. If computeNext sets neither ready nor done,
         // the state stays 3 and a later hasNext throws.
         this.state = 3;
         this.computeNext();
         if (this.state != 1) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public final T next() {
      int canCompute = 1;
      if (this.state == 1) {
         // Resetting to 0 makes the following call compute a fresh element instead of returning
         // this one again.
         this.state = 0;
         return this.nextValue;
      } else {
         if (this.state == 2) {
            canCompute = 0;
         }

         if (canCompute != 0) {
            this.state = 3;
            this.computeNext();
            if (this.state == 1) {
               this.state = 0;
               return this.nextValue;
            }
         }

         // Reached when the state is done, or when computeNext did not leave a ready value.
         throw new NoSuchElementException();
      }
   }

   public final void remove() {
      String message = "Operation is not supported for read-only collection";
      throw new UnsupportedOperationException(message);
   }

   public BufferedIterator(int unused) {
   }
}
