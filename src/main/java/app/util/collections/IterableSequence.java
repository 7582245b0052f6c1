/*
 * Adapts an Iterable to a Sequence; each iteration asks the source for a fresh iterator.
 */
package app.util.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {
   public final Iterable source;

   public IterableSequence(Iterable source) {
      this.source = source;
   }

   public final Iterator<Object> iterator() {
      return this.source.iterator();
   }
}
