/*
 * Map interface that adds a computeValue method returning an untyped value.
 */
package app.util.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ValueMap<K, V> extends Map<K, V>, KMappedMarker {
   Object computeValue();
}
