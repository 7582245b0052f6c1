package app.util.collections;

import java.util.Map;

import markers.ReadOnlyMarker;

public interface ValueMap<K, V> extends Map<K, V>, ReadOnlyMarker {
   /**
    * A read-only map contract with one extra computed value supplied by implementers.
    */
   Object computeValue();
}
