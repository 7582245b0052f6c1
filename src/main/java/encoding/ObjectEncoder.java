package encoding;

/**
 * Allows to encode object or collection of fields.
 *
 * @param <T> the type of the object that will be encoded.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
