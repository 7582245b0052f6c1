package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes values of a given type into a context.
 *
 * @param <T> the type of the object that will be encoded.
 * @param <TContext> the type of the context.
 */
public interface Encoder<T, TContext> {

  /**
   * Encodes the value into the supplied context.
   *
   * @param value value to store
   */
  void encode(@NonNull T value, @NonNull TContext context) throws IOException;
}
