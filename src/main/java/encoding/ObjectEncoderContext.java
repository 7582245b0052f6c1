package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Interface implemented by an encoding backend to provide feedback on how to encode object or
 * collection of fields.
 */
public interface ObjectEncoderContext {

  /**
   * Encodes the value using the supplied {@code name} and returns the context.
   *
   * @param fieldDescriptor value name
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object value)
      throws IOException;

  /**
   * Encodes the value using the supplied {@code name} and returns the context.
   *
   * @param fieldDescriptor value name
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ObjectEncoderContext addInt(@NonNull FieldDescriptor fieldDescriptor, int value)
      throws IOException;

  /**
   * Encodes the value using the supplied {@code name} and returns the context.
   *
   * @param fieldDescriptor value name
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ObjectEncoderContext addLong(@NonNull FieldDescriptor fieldDescriptor, long value)
      throws IOException;

  /**
   * Encodes the value using the supplied {@code name} and returns the context.
   *
   * @param fieldDescriptor value name
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ObjectEncoderContext addDouble(@NonNull FieldDescriptor fieldDescriptor, double value)
      throws IOException;

  /**
   * Encodes the value using the supplied {@code name} and returns the context.
   *
   * @param fieldDescriptor value name
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ObjectEncoderContext addBoolean(@NonNull FieldDescriptor fieldDescriptor, boolean value)
      throws IOException;

}
