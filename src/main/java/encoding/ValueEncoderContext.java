package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Interface implemented by an encoding backend to provide feedback on how to encode a value. */
public interface ValueEncoderContext {

  /**
   * Encodes the value and returns the context.
   *
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ValueEncoderContext add(@Nullable String value) throws IOException;

  /**
   * Encodes the value and returns the context.
   *
   * @param value value to store
   * @see Encoder#encode
   */
  @NonNull
  ValueEncoderContext addBoolean(boolean value) throws IOException;
}
