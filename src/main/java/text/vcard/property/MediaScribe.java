/*
 * Makes AdHandler produce MediaProperty values from either a URL string or decoded bytes, in the
 * same way BinaryDataScribe does.
 */
package text.vcard.property;

import text.vcard.model.DataProperty;
import text.vcard.model.MediaProperty;
import text.vcard.parameter.FileType;
import text.vcard.parameter.MediaTypeParameter;

public class MediaScribe extends AdHandler<MediaProperty> {
	public MediaScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public DataProperty createFromUrl(String value, MediaTypeParameter mediaType) {
		// The cast needs mediaType to be a FileType or null, or it throws ClassCastException.
		return new MediaProperty(value, (FileType) mediaType);
	}

	@Override
	public DataProperty createFromData(byte[] data, MediaTypeParameter mediaType) {
		return new MediaProperty(data, (FileType) mediaType);
	}

}
