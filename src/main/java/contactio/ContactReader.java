package contactio;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import card.ContactCard;
import property.FormattedNameProperty;
import property.StructuredNameProperty;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

/**
 * Reads the vCards of a .vcf text one after the other (versions 2.1, 3.0 and 4.0). Folded lines are
 * joined, quoted-printable values (2.1) are decoded in their charset, and the name properties (FN
 * and N) are kept; other properties are passed over.
 */
public class ContactReader implements Closeable {
	public final Settings settings = new Settings();
	private final BufferedReader reader;
	/** A physical line read ahead while unfolding, not yet used. */
	private String pending;

	public ContactReader(Reader reader) {
		this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
	}

	/** How strictly the text is read. */
	public static final class Settings {
		/** When set, a line that is not a property (no colon) is skipped instead of failing the read. */
		public boolean relaxedParsing;
	}

	/** The next vCard of the text, or null when there is none left. */
	public ContactCard readNext() throws IOException {
		ContactCard card = null;
		int depth = 0;
		String line;
		while ((line = nextLogicalLine()) != null) {
			if (line.trim().isEmpty()) continue;
			int colon = valueStart(line);
			if (colon < 0) {
				if (!settings.relaxedParsing) throw new IOException("Not a vCard property: " + line);
				continue;
			}
			String[] head = line.substring(0, colon).split(";");
			String name = head[0];
			int dot = name.lastIndexOf('.');
			if (dot >= 0) name = name.substring(dot + 1);
			name = name.trim().toUpperCase(Locale.ROOT);
			String value = line.substring(colon + 1);
			if (name.equals("BEGIN") && value.trim().equalsIgnoreCase("VCARD")) {
				// A vCard nested in another one (2.1 AGENT) is passed over with its parent.
				if (depth++ == 0) card = new ContactCard();
				continue;
			}
			if (card == null) continue;
			if (name.equals("END") && value.trim().equalsIgnoreCase("VCARD")) {
				if (--depth == 0) return card;
				continue;
			}
			if (depth != 1) continue;
			Parameters parameters = new Parameters();
			for (int i = 1; i < head.length; i++) {
				int eq = head[i].indexOf('=');
				if (eq < 0) {
					// 2.1 allows a bare value, e.g. "QUOTED-PRINTABLE" for ENCODING.
					parameters.put("TYPE", head[i].trim());
				} else {
					parameters.put(head[i].substring(0, eq).trim(), unquote(head[i].substring(eq + 1).trim()));
				}
			}
			if (isQuotedPrintable(parameters)) {
				value = decodeQuotedPrintable(value, (String) parameters.first("CHARSET"));
			}
			switch (name) {
				case "VERSION":
					card.version = value.trim();
					break;
				case "FN":
					card.properties.add(new FormattedNameProperty(ValueParser.unescape(value)));
					break;
				case "N":
					card.properties.add(structuredName(value));
					break;
				default:
					break;
			}
		}
		// A card the text leaves open ends with the text.
		return card;
	}

	@Override
	public void close() throws IOException {
		reader.close();
	}

	private static StructuredNameProperty structuredName(String value) {
		StructuredNameProperty property = new StructuredNameProperty();
		ValueParser.StructuredIterator it = new ValueParser.StructuredIterator(value);
		property.familyName = firstOrNull(it.nextComponent());
		property.givenName = firstOrNull(it.nextComponent());
		property.middleNames.addAll(nonEmpty(it.nextComponent()));
		property.prefixes.addAll(nonEmpty(it.nextComponent()));
		property.suffixes.addAll(nonEmpty(it.nextComponent()));
		return property;
	}

	private static String firstOrNull(List<String> values) {
		for (String value : values) {
			if (!value.isEmpty()) return value;
		}
		return null;
	}

	private static List<String> nonEmpty(List<String> values) {
		List<String> list = new ArrayList<>();
		for (String value : values) {
			if (!value.isEmpty()) list.add(value);
		}
		return list;
	}

	/** Where the value starts: the first colon outside a quoted parameter value; -1 when there is none. */
	private static int valueStart(String line) {
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"') quoted = !quoted;
			else if (c == ':' && !quoted) return i;
		}
		return -1;
	}

	private static String unquote(String value) {
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	private static boolean isQuotedPrintable(Parameters parameters) {
		Object encoding = parameters.first("ENCODING");
		Object type = parameters.first("TYPE");
		return "QUOTED-PRINTABLE".equalsIgnoreCase((String) encoding) || "QUOTED-PRINTABLE".equalsIgnoreCase((String) type);
	}

	private static String decodeQuotedPrintable(String value, String charsetName) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '=' && i + 2 < value.length() && isHex(value.charAt(i + 1)) && isHex(value.charAt(i + 2))) {
				bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '=') {
				// A soft line break left over from unfolding.
			} else {
				bytes.write(c);
			}
		}
		Charset charset = StandardCharsets.UTF_8;
		if (charsetName != null) {
			try {
				charset = Charset.forName(charsetName);
			} catch (IllegalArgumentException e) {
				// An unknown charset reads as UTF-8.
			}
		}
		return new String(bytes.toByteArray(), charset);
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0;
	}

	/**
	 * The next line with its folds joined: a line starting with a space or tab continues the one
	 * before it, and a quoted-printable line ending in "=" continues with the next line.
	 */
	private String nextLogicalLine() throws IOException {
		String line = pending != null ? pending : reader.readLine();
		pending = null;
		if (line == null) return null;
		StringBuilder sb = new StringBuilder(line);
		boolean quotedPrintable = line.toUpperCase(Locale.ROOT).contains("QUOTED-PRINTABLE");
		while (true) {
			String next = reader.readLine();
			if (next == null) break;
			if (!next.isEmpty() && (next.charAt(0) == ' ' || next.charAt(0) == '\t')) {
				sb.append(next, 1, next.length());
			} else if (quotedPrintable && sb.length() > 0 && sb.charAt(sb.length() - 1) == '=') {
				sb.setLength(sb.length() - 1);
				sb.append(next.trim());
			} else {
				pending = next;
				break;
			}
		}
		return sb.toString();
	}
}
