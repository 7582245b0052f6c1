/*
 * A DataProperty tagged with a FileType, built from either a URL or raw bytes.
 */
package text.vcard.model;

import text.vcard.parameter.FileType;

public class MediaProperty extends DataProperty {
	public MediaProperty(String url, FileType type) {
		super(url, type);
	}

	public MediaProperty(byte[] data, FileType type) {
		super(data, type);
	}
}
