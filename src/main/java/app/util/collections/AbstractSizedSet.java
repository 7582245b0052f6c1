package app.util.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.SizedMarker;

public abstract class AbstractSizedSet<E> extends AbstractSet<E> implements Set<E>, SizedMarker {
   public abstract int computeSize();

   /**
    * Size comes from computeSize on every call and is never cached.
    */
   public final int size() {
      return this.computeSize();
   }
}
