package text.vcard.model;

import text.vcard.parameter.MediaTypeParameter;

/**
 * A property holding either a link to data or the data itself, with its media type.
 */
public class DataProperty extends Property {
	public String url;
	public byte[] data;
	public MediaTypeParameter contentType;

	public DataProperty(String url, MediaTypeParameter contentType) {
		this.url = url;
		this.contentType = contentType;
	}

	public DataProperty(byte[] data, MediaTypeParameter contentType) {
		this.data = data;
		this.contentType = contentType;
	}
}
