/*
 * Wraps an iterator and returns each element paired with its zero-based position as an
 * IndexedValue. hasNext is delegated, and remove is refused.
 */
package app.util.collections;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexingIterator<T> implements Iterator, KMappedMarker {
   public int index;
   @NotNull
   public final Iterator<T> delegate;

   public IndexingIterator(@NotNull Iterator<? extends T> delegate) {
      super();
      this.delegate = (Iterator<T>)delegate;
   }

   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   public final Object next() {
      int index;
      // The index advances before delegate.next is called, so it has already moved if the delegate
      // throws. A negative value means the counter passed Integer.MAX_VALUE, and an index overflow
      // is reported.
      index = this.index++;
      if (index < 0) {
         kotlin.collections.CollectionsKt.throwIndexOverflow();
         throw null;
      } else {
         return new IndexedValue<>(index, this.delegate.next());
      }
   }

   public final void remove() {
      String message = "Operation is not supported for read-only collection";
      throw new UnsupportedOperationException(message);
   }
}
