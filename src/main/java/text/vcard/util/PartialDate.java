/*
 * parse splits the text at its first T, matches each half against DATE or TIME and copies the
 * matched groups into the fields; either half may be absent, but not both.
 */
package text.vcard.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A vCard 4.0 reduced or truncated date and/or time, such as "--0415" (15 April, no year),
 * "1980-04" or "T1022"; a missing component is null.
 */
public final class PartialDate {
	/**
	 * Groups 1 to 3 hold year, month and day; 4 and 5 the month and day of "--MMDD"; 6 the day of
	 * "---DD".
	 */
	private static final Pattern DATE = Pattern.compile(
			"^(?:(\\d{4})(?:-?(\\d{2})(?:-?(\\d{2}))?)?|--(\\d{2})(?:-?(\\d{2}))?|---(\\d{2}))$");
	/**
	 * Groups 1 to 3 hold hour, minute and second; 4 and 5 minute and second after one hyphen; 6 a
	 * second after two; 7 the offset.
	 */
	private static final Pattern TIME = Pattern.compile(
			"^(?:(\\d{2})(?::?(\\d{2})(?::?(\\d{2}))?)?|-(\\d{2})(?::?(\\d{2}))?|--(\\d{2}))(Z|[-+]\\d{2}:?\\d{2})?$");

	public Integer year;
	public Integer month;
	public Integer date;
	public Integer hour;
	public Integer minute;
	public Integer second;
	public String offset;

	/** Parses a partial date; null when the text is not one. */
	public static PartialDate parse(String value) {
		String datePart = value;
		String timePart = null;
		// "T1022" gives an empty date part and time "1022", so only hour and minute are set.
		int t = value.indexOf('T');
		if (t >= 0) {
			datePart = value.substring(0, t);
			timePart = value.substring(t + 1);
		}
		PartialDate partial = new PartialDate();
		if (!datePart.isEmpty()) {
			Matcher m = DATE.matcher(datePart);
			if (!m.matches()) return null;
			partial.year = toInt(m.group(1));
			// "--0415" matches groups 4 and 5, giving month 4 and date 15 with year null.
			partial.month = toInt(m.group(2) != null ? m.group(2) : m.group(4));
			partial.date = toInt(m.group(3) != null ? m.group(3) : (m.group(5) != null ? m.group(5) : m.group(6)));
		}
		if (timePart != null) {
			Matcher m = TIME.matcher(timePart);
			if (!m.matches()) return null;
			partial.hour = toInt(m.group(1));
			partial.minute = toInt(m.group(2) != null ? m.group(2) : m.group(4));
			partial.second = toInt(m.group(3) != null ? m.group(3) : (m.group(5) != null ? m.group(5) : m.group(6)));
			partial.offset = m.group(7);
		}
		// An empty string has neither half and gives null.
		if (datePart.isEmpty() && timePart == null) return null;
		return partial;
	}

	public boolean hasDateComponent() {
		return year != null || month != null || date != null;
	}

	public boolean hasTimeComponent() {
		return hour != null || minute != null || second != null;
	}

	private static Integer toInt(String s) {
		return s == null ? null : Integer.valueOf(s);
	}
}
