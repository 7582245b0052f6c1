/*
 * Base parser whose mode, set at construction, picks one of two behaviours. In mode 0 the value is
 * a linked or embedded resource: the text is unescaped, a media type is found from the parameters
 * or a file extension, and the value becomes a URL, base64 bytes or a data URI depending on
 * version and ENCODING. Subclasses supply the createFrom and mediaTypeFrom hooks, which return
 * null here. Any other mode splits the value on commas into the list from createListProperty.
 * Version ordinals 0 and 1 share one set of rules, and ordinal 2 uses data URIs.
 */
package text.vcard.property;

import java.util.ArrayList;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.codec.Base64;
import text.vcard.io.ParseContext;
import text.vcard.model.DataProperty;
import text.vcard.model.ListProperty;
import text.vcard.model.ListValueProperty;
import text.vcard.model.Property;
import text.vcard.parameter.Encoding;
import text.vcard.parameter.MediaTypeParameter;
import text.vcard.parameter.Parameters;
import text.vcard.util.DataUri;
import text.vobject.ValueParser;

public abstract class ParameterizedScribe extends BidLoaderContinuation {
	public final int mode;

	public ParameterizedScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName);
		this.mode = e;
	}

	@Override
	public DataType defaultDataType(Version version) {
		// Mode 0 defaults to URI only for version ordinal 2 and to no type for the others; every
		// other mode defaults to TEXT.
		switch (mode) {
			case 0:
				return (version.ordinal() == 2) ? DataType.URI : null;
			default:
				return DataType.TEXT;
		}
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		switch (mode) {
			case 0:
				return parseTextValue(value, dataType, parameters, context);
			default:
				// Each comma-separated piece from ValueParser.split is appended in order to a new
				// list property.
				ArrayList<String> list = ValueParser.split(',', value, -1);
				ListProperty property = createListProperty();
				property.values.addAll(list);
				return property;
		}
	}

	public abstract ListValueProperty createListProperty();

	public MediaTypeParameter mediaTypeFromExtension(String fileExtension) { return null; }

	public MediaTypeParameter mediaTypeFromContentType(String contentType) { return null; }

	public MediaTypeParameter mediaTypeFromFormatType(String formatType) { return null; }

	/**
	 * Parse a property value with a text value data type.
	 *
	 * @param value      the property value
	 * @param dataType   the data type, or null if a data type was not specified
	 * @param parameters the property parameters
	 * @param context    the parse context
	 * @return the parsed property
	 */
	public DataProperty parseTextValue(String value, DataType dataType, Parameters parameters, ParseContext context) {
		// Unescaping comes first, so the media type lookup and the decoding both see the unescaped
		// text.
		return createFromEncoding(ValueParser.unescape(value), dataType, parameters, context.version);
	}

	public DataProperty createBySpecialType(String value, Version version, MediaTypeParameter mediaType) {
		// For ordinals 0 and 1, a value starting with "http" is taken as a URL and anything else
		// is decoded as base64; ordinal 2 always treats it as a URL, and any other ordinal gives
		// null.
		switch (version.ordinal()) {
			case 0:
			case 1:
				if (value.startsWith("http")) {
					//parameter is a URL
					return createFromUrl(value, mediaType);
				} else {
					//parameter is base64
					byte[] data = Base64.decode(value);
					return createFromData(data, mediaType);
				}
			case 2:
				return createFromUrl(value, mediaType);
		}
		return null;
	}

	public DataProperty createFromEncoding(String encoded, DataType dataType, Parameters parameters, Version version) {
		// The media type is found first so every branch passes the same one, except the data-URI
		// branch, which replaces it.
		MediaTypeParameter mediaType = findMediaType(encoded, parameters, version);

		switch (version.ordinal()) {
			case 0:
			case 1:
				// An explicit URL or URI data type takes priority over the ENCODING parameter.
				if (dataType == DataType.URL || dataType == DataType.URI) {
					return createFromUrl(encoded, mediaType);
				} else {
					String encodingStr = (String) parameters.first("ENCODING");
					Encoding encoding = (encodingStr == null) ? null : (Encoding) Encoding.registry.find(encodingStr);

					// Only BASE64 or B decode here; a missing or other encoding falls through to
					// createBySpecialType.
					if (encoding == Encoding.BASE64 || encoding == Encoding.B) {
						byte[] data = Base64.decode(encoded);
						return createFromData(data, mediaType);
					}
				}
				break;
			case 2:
				try {
					DataUri dataUri = DataUri.parse(encoded);
					// The data URI's own content type overrides the one taken from the parameters.
					mediaType = mediaTypeFromContentType(dataUri.contentType);
					byte[] data = dataUri.data;
					return createFromData(data, mediaType);
				} catch (IllegalArgumentException e) {
					//ignore
				}
				// A value that does not parse as a data URI falls through to createBySpecialType,
				// which treats it as a URL for ordinal 2.
				break;
		}

		return createBySpecialType(encoded, version, mediaType);
	}

	public MediaTypeParameter findMediaType(String encoded, Parameters parameters, Version version) {
		MediaTypeParameter mediaType = null;

		switch (version.ordinal()) {
			case 0:
			case 1:
				// Ordinals 0 and 1 read the TYPE parameter, while ordinal 2 reads MEDIATYPE below.
				String formatType = (String) parameters.first("TYPE");
				if (formatType != null) {
					mediaType = mediaTypeFromFormatType(formatType);
				}
				break;
			case 2:
				String contentType = (String) parameters.first("MEDIATYPE");
				if (contentType != null) {
					mediaType = mediaTypeFromContentType(contentType);
				}
				break;
		}

		// The lookup falls back to a file extension only when the parameters are missing or the
		// subclass hook maps them to null.
		if (mediaType != null) {
			//parameters are first in line to decide the attachment's media type
			return mediaType;
		}

		//no luck, the parameters are not clear
		//now trying to determine the media type by the file extension, if it ends with one

		String fileExtension = null;
		int lastDot = encoded.lastIndexOf('.');
		// An extension is taken only when a dot exists, is not the last character and has no slash
		// after it: "pic.jpg" gives "jpg", while "a.b/c" and "pic." give none.
		if (lastDot >= 0 && lastDot != encoded.length() - 1) {
			int lastSlash = encoded.lastIndexOf('/');
			if (lastSlash <= lastDot) {
				fileExtension = encoded.substring(lastDot + 1);
			}
		}

		if (fileExtension != null) {
			mediaType = mediaTypeFromExtension(fileExtension);
		}

		return mediaType;
	}

	/**
	 * With the default hooks, a subclass that does not override them gets null from every decoding
	 * path.
	 */
	public DataProperty createFromUrl(String value, MediaTypeParameter mediaType) { return null; }

	public DataProperty createFromData(byte[] data, MediaTypeParameter mediaType) { return null; }
}
