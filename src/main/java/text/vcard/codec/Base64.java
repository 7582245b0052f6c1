package text.vcard.codec;

/**
 * Decodes the inline Base64 data of vCard properties. Line breaks and spaces left by folding are
 * skipped.
 */
public final class Base64 {
	private Base64() {
	}

	public static byte[] decode(String value) {
		return java.util.Base64.getMimeDecoder().decode(value);
	}
}
