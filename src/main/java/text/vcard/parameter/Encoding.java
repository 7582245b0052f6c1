package text.vcard.parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of the ENCODING parameter.
 */
public class Encoding {
	public static final Registry registry = new Registry();

	public static final Encoding QUOTED_PRINTABLE = registry.add("QUOTED-PRINTABLE");
	public static final Encoding BASE64 = registry.add("BASE64");
	public static final Encoding B = registry.add("B");
	public static final Encoding _8BIT = registry.add("8BIT");
	public static final Encoding _7BIT = registry.add("7BIT");

	public final String value;

	private Encoding(String value) {
		this.value = value;
	}

	/** The known encodings, found by name without regard to case. */
	public static class Registry {
		private final List<Encoding> known = new ArrayList<>();

		Encoding add(String value) {
			Encoding encoding = new Encoding(value);
			known.add(encoding);
			return encoding;
		}

		/** The encoding of that name, or null when it is not a known one. */
		public Object find(String value) {
			for (Encoding encoding : known) {
				if (encoding.value.equalsIgnoreCase(value)) return encoding;
			}
			return null;
		}
	}
}
