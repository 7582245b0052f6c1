package text.vcard;

/**
 * The data type of a property value, as named by its VALUE parameter.
 */
public final class DataType {
	public static final DataType TEXT = new DataType("text");
	public static final DataType URI = new DataType("uri");
	public static final DataType URL = new DataType("url");
	public static final DataType DATE_AND_OR_TIME = new DataType("date-and-or-time");

	private static final DataType[] KNOWN = {TEXT, URI, URL, DATE_AND_OR_TIME};

	public final String name;

	private DataType(String name) {
		this.name = name;
	}

	/**
	 * Finds the data type of a VALUE parameter, ignoring case; null when the value is null or
	 * unknown.
	 */
	public static DataType find(String value) {
		if (value == null) return null;
		for (DataType type : KNOWN) {
			if (type.name.equalsIgnoreCase(value)) return type;
		}
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
