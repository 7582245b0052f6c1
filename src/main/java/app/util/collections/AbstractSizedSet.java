/*
 * Base set whose final size() forwards to the abstract computeSize, which every subclass must
 * implement.
 */
package app.util.collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractSizedSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {
   public abstract int computeSize();

   public final int size() {
      return this.computeSize();
   }
}
