package text.vcard.property;

import text.vcard.model.ListValueProperty;
import text.vcard.parameter.FileType;
import text.vcard.parameter.MediaTypeParameter;

/**
 * Scribe of a photo, logo or sound property: inline or linked data whose media type is a
 * FileType.
 */
public abstract class AdHandler<T> extends ParameterizedScribe {
	public AdHandler(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	/** Data properties are never a list. */
	@Override
	public ListValueProperty createListProperty() {
		throw new UnsupportedOperationException(propertyName + " holds data, not a list");
	}

	@Override
	public MediaTypeParameter mediaTypeFromExtension(String fileExtension) {
		return FileType.findByExtension(fileExtension);
	}

	@Override
	public MediaTypeParameter mediaTypeFromContentType(String contentType) {
		return FileType.findByMediaType(contentType);
	}

	@Override
	public MediaTypeParameter mediaTypeFromFormatType(String formatType) {
		return FileType.findByFormatType(formatType);
	}
}
