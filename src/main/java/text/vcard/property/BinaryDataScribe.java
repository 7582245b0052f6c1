/*
 * Makes AdHandler produce BinaryDataProperty values, built from either a URL string or decoded
 * bytes, with the media type passed through.
 */
package text.vcard.property;

import text.vcard.model.BinaryDataProperty;
import text.vcard.model.DataProperty;
import text.vcard.parameter.FileType;
import text.vcard.parameter.MediaTypeParameter;

public class BinaryDataScribe extends AdHandler<BinaryDataProperty> {
	public BinaryDataScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public DataProperty createFromUrl(String value, MediaTypeParameter mediaType) {
		// The cast needs mediaType to be a FileType or null; any other MediaTypeParameter type
		// throws ClassCastException.
		return new BinaryDataProperty(value, (FileType) mediaType);
	}

	@Override
	public DataProperty createFromData(byte[] data, MediaTypeParameter mediaType) {
		return new BinaryDataProperty(data, (FileType) mediaType);
	}
}
