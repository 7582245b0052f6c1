package text.vobject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits and unescapes property values: backslash escapes a delimiter, "\n" or "\N" is a line
 * break, and "\\" a backslash.
 */
public final class ValueParser {
	private ValueParser() {
	}

	/**
	 * Splits the value on each unescaped delimiter and unescapes every piece. An empty value
	 * gives an empty list; a positive limit stops after that many pieces (the last one keeps the
	 * rest).
	 */
	public static ArrayList<String> split(char delimiter, String value, int limit) {
		ArrayList<String> list = new ArrayList<>();
		if (value.isEmpty()) return list;
		int start = 0;
		boolean escaped = false;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (escaped) {
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == delimiter && (limit <= 0 || list.size() < limit - 1)) {
				list.add(unescape(value.substring(start, i)));
				start = i + 1;
			}
		}
		list.add(unescape(value.substring(start)));
		return list;
	}

	/** Removes the backslash escapes of a value. */
	public static String unescape(String value) {
		if (value.indexOf('\\') < 0) return value;
		StringBuilder sb = new StringBuilder(value.length());
		boolean escaped = false;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (escaped) {
				escaped = false;
				if (c == 'n' || c == 'N') {
					sb.append('\n');
				} else {
					sb.append(c);
				}
			} else if (c == '\\') {
				escaped = true;
			} else {
				sb.append(c);
			}
		}
		if (escaped) sb.append('\\');
		return sb.toString();
	}

	/** Splits on unescaped semicolons without unescaping, so commas inside stay escaped. */
	private static List<String> rawComponents(String value) {
		List<String> list = new ArrayList<>();
		int start = 0;
		boolean escaped = false;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (escaped) {
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == ';') {
				list.add(value.substring(start, i));
				start = i + 1;
			}
		}
		list.add(value.substring(start));
		return list;
	}

	/**
	 * Walks the semicolon-separated components of a value, one unescaped text each.
	 */
	public static class SemiStructuredIterator {
		private final Iterator<String> it;

		public SemiStructuredIterator(String value) {
			this.it = rawComponents(value).iterator();
		}

		/** The next component, or null when it is empty or there are no more. */
		public String next() {
			if (!it.hasNext()) return null;
			String s = unescape(it.next());
			return s.isEmpty() ? null : s;
		}
	}

	/**
	 * Walks the semicolon-separated components of a value, each a comma-separated list.
	 */
	public static class StructuredIterator {
		private final Iterator<String> it;

		public StructuredIterator(String value) {
			this.it = rawComponents(value).iterator();
		}

		/** The values of the next component; empty when it is empty or there are no more. */
		public List<String> nextComponent() {
			if (!it.hasNext()) return new ArrayList<>();
			return split(',', it.next(), -1);
		}
	}
}
