package text.vcard;

/**
 * The vCard versions, in the order the scribes switch on (ordinal 0 is 2.1, 2 is 4.0).
 */
public enum Version {
	V2_1("2.1"),
	V3_0("3.0"),
	V4_0("4.0");

	public final String version;

	Version(String version) {
		this.version = version;
	}

	/** The version named by a VERSION property value, or null when it is not one of them. */
	public static Version find(String value) {
		for (Version v : values()) {
			if (v.version.equals(value)) return v;
		}
		return null;
	}
}
