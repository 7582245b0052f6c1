/*
 * Makes a repeatable iterable of IndexedValue items. Each iterator call asks the producer for a
 * fresh source iterator and wraps it in an IndexingIterator, so separate iterations share no
 * cursor.
 */
package app.util.collections;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IterableWithIndex<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
   @NotNull
   public final Function0<? extends Iterator<? extends T>> producer;

   public IterableWithIndex(@NotNull Function0<? extends Iterator<? extends T>> producer) {
      super();
      this.producer = producer;
   }

   @NotNull
   public final Iterator<IndexedValue<? extends T>> iterator() {
      return new IndexingIterator<>((Iterator)this.producer.invoke());
   }
}
