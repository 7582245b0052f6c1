package app.util.collections;

import java.util.AbstractCollection;
import java.util.Collection;

import markers.SizedMarker;

public abstract class AbstractSizedCollection<E> extends AbstractCollection<E> implements Collection<E>, SizedMarker {
   public AbstractSizedCollection() {
   }

   public abstract int computeSize();

   /**
    * Size is recomputed through computeSize on every call and never cached.
    */
   public final int size() {
      return this.computeSize();
   }

   public AbstractSizedCollection(int unused) {
   }
}
