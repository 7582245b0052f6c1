/*
 * Each lookup scans KNOWN in order and returns the shared constant on a match; otherwise it builds
 * a new FileType with only the given field set and the other two null, so a fresh object comes
 * back on every miss.
 */
package text.vcard.parameter;

import java.util.Locale;

/**
 * The type of a photo, logo or sound: looked up by TYPE value, MIME type or file extension; an
 * unknown one is made from what is given.
 */
public class FileType extends MediaTypeParameter {
	public static final FileType JPEG = new FileType("JPEG", "image/jpeg", "jpg");
	public static final FileType PNG = new FileType("PNG", "image/png", "png");
	public static final FileType GIF = new FileType("GIF", "image/gif", "gif");
	public static final FileType BMP = new FileType("BMP", "image/bmp", "bmp");
	public static final FileType MP3 = new FileType("MP3", "audio/mp3", "mp3");
	public static final FileType WAV = new FileType("WAV", "audio/wav", "wav");
	public static final FileType OGG = new FileType("OGG", "audio/ogg", "ogg");

	/**
	 * KNOWN is the search order for all three lookups; a constant left out of it is never returned
	 * by them.
	 */
	private static final FileType[] KNOWN = {JPEG, PNG, GIF, BMP, MP3, WAV, OGG};

	public FileType(String value, String mediaType, String extension) {
		super(value, mediaType, extension);
	}

	public static FileType findByFormatType(String type) {
		for (FileType t : KNOWN) {
			// Case is ignored, so "jpeg" finds JPEG; a null type matches nothing and falls
			// through.
			if (t.value.equalsIgnoreCase(type)) return t;
		}
		return new FileType(type, null, null);
	}

	public static FileType findByMediaType(String mediaType) {
		for (FileType t : KNOWN) {
			if (t.mediaType.equalsIgnoreCase(mediaType)) return t;
		}
		return new FileType(null, mediaType, null);
	}

	public static FileType findByExtension(String extension) {
		String ext = extension.toLowerCase(Locale.ROOT);
		// The extension is lower-cased first, then "jpeg" becomes "jpg", so "JPEG", "jpeg" and
		// "JPG" all find JPEG.
		if (ext.equals("jpeg")) ext = "jpg";
		for (FileType t : KNOWN) {
			if (t.extension.equals(ext)) return t;
		}
		// The fallback keeps the caller's original case, not the lower-cased form.
		return new FileType(null, null, extension);
	}
}
