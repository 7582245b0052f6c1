/*
 * Value type that names one encoded field and carries a map of extra properties keyed by class.
 * Two descriptors are equal when both name and properties match, and hashCode combines the same
 * two parts so it stays consistent with equals.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * FieldDescriptor defines a name for the field and a set of additional properties.
 */
public final class FieldDescriptor {

  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Creates a FieldDescriptor from name only.
   */
  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    // The empty map is immutable, so a descriptor built this way equals any other with the same
    // name and no properties.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor that = (FieldDescriptor) o;

    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  @NonNull
  public String toString() {
    // Only the property values are printed, not their class keys.
    return "FieldDescriptor{"
        + "name=" + name
        + ", properties=" + properties.values()
        + "}";
  }
}
