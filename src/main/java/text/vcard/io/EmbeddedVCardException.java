package text.vcard.io;

/**
 * Thrown by a scribe when a property value is an embedded vCard; it carries the new property for
 * the caller to fill once the embedded vCard is read.
 */
public class EmbeddedVCardException extends RuntimeException {
	public final Object holder;

	public EmbeddedVCardException(Object holder) {
		this.holder = holder;
	}
}
