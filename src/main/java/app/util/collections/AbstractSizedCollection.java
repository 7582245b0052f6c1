/*
 * Base collection whose final size() forwards to the abstract computeSize; both constructors do
 * nothing, and the int one ignores its argument.
 */
package app.util.collections;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractSizedCollection<E> extends AbstractCollection<E> implements Collection<E>, KMappedMarker {
   public AbstractSizedCollection() {
   }

   public abstract int computeSize();

   public final int size() {
      return this.computeSize();
   }

   public AbstractSizedCollection(int unused) {
   }
}
