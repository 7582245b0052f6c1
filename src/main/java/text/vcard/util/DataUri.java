/*
 * parse checks the scheme, reads the parameters before the first comma and decodes the rest as
 * Base64 or takes its UTF-8 bytes.
 */
package text.vcard.util;

import java.nio.charset.StandardCharsets;

import text.vcard.codec.Base64;

/**
 * A "data:" URI: its content type and its data, e.g. "data:image/png;base64,iVBOR...".
 */
public final class DataUri {
	public final String contentType;
	public final byte[] data;

	public DataUri(String contentType, byte[] data) {
		this.contentType = contentType;
		this.data = data;
	}

	/**
	 * @throws IllegalArgumentException when the value is not a data URI
	 */
	public static DataUri parse(String uri) {
		if (uri.length() < 5 || !uri.regionMatches(true, 0, "data:", 0, 5)) {
			throw new IllegalArgumentException("Not a data URI: " + uri);
		}
		int comma = uri.indexOf(',');
		if (comma < 0) {
			throw new IllegalArgumentException("Data URI has no comma: " + uri);
		}
		String contentType = null;
		boolean base64 = false;
		// The first non-empty part without '=' is the content type; "charset=UTF-8" is skipped and
		// "base64" anywhere turns on decoding.
		for (String part : uri.substring(5, comma).split(";")) {
			if (part.equalsIgnoreCase("base64")) {
				base64 = true;
			} else if (contentType == null && !part.isEmpty() && !part.contains("=")) {
				contentType = part;
			}
		}
		String text = uri.substring(comma + 1);
		byte[] data = base64 ? Base64.decode(text) : text.getBytes(StandardCharsets.UTF_8);
		// No content type gives "", not null: "data:,hi" yields "" and the bytes of "hi".
		return new DataUri(contentType == null ? "" : contentType, data);
	}
}
