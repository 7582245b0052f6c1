package text.vcard.parameter;

/**
 * A media type as a vCard names it: the 2.1/3.0 TYPE value (e.g. "JPEG"), the MIME type and the
 * usual file extension.
 */
public class MediaTypeParameter {
	public final String value;
	public final String mediaType;
	public final String extension;

	public MediaTypeParameter(String value, String mediaType, String extension) {
		this.value = value;
		this.mediaType = mediaType;
		this.extension = extension;
	}
}
