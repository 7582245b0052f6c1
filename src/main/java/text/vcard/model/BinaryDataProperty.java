/*
 * A DataProperty typed by a FileType, built from a URL or inline bytes.
 */
package text.vcard.model;

import text.vcard.parameter.FileType;

public class BinaryDataProperty extends DataProperty {
	public BinaryDataProperty(String url, FileType type) {
		super(url, type);
	}

	public BinaryDataProperty(byte[] data, FileType type) {
		super(data, type);
	}
}
