package encoding;

/**
 * An encoder interface for encoding values.
 *
 * @param <T> the type of the object that will be encoded.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
