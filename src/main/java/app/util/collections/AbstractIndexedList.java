/*
 * Base list whose final size() forwards to the abstract computeSize, so subclasses report their
 * length there instead of overriding size; getElement is also left abstract.
 */
package app.util.collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractIndexedList<E> extends AbstractList<E> implements List<E>, KMappedMarker {
   public abstract int computeSize();

   public abstract E getElement(int index);

   public final E remove(int index) {
      return this.getElement(index);
   }

   public final int size() {
      return this.computeSize();
   }
}
