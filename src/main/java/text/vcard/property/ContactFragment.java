/*
 * Parses one property value along the path that mode fixes at construction; results come only from
 * the hooks parseDate, fromCalendar, fromPartialDate and newEmptyProperty. Date values are tried
 * in order: 4.0 TEXT, each DATE_FORMATS pattern, a 4.0 partial date, then text.
 */
package text.vcard.property;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.ComponentProperty;
import text.vcard.model.DateProperty;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vcard.util.PartialDate;
import text.vobject.ValueParser;

/**
 * Mode 0 parses a date or date-time (BDAY, ANNIVERSARY, REV): a full date, a 4.0 partial date,
 * or else the text. Any other mode parses a value of semicolon-separated components.
 */
public class ContactFragment extends BidLoaderContinuation {
	/**
	 * Each pattern must consume the whole value, so a date-only form cannot accept the date part
	 * of a date-time; forms ending in X need an offset.
	 */
	private static final String[] DATE_FORMATS = {
			"yyyyMMdd'T'HHmmssX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyyMMdd'T'HHmmss", "yyyy-MM-dd'T'HH:mm:ss",
			"yyyyMMdd'T'HHmm", "yyyy-MM-dd'T'HH:mm", "yyyyMMdd", "yyyy-MM-dd"};

	public final int mode;

	public ContactFragment(Class clazz, String propertyName, int e) {
		super(clazz, propertyName);
		this.mode = e;
	}

	/** The property for a value that is not a date (text). */
	public DateProperty parseDate(String value) {
		return null;
	}

	public DateProperty fromCalendar(Calendar date, boolean hasTime) {
		return null;
	}

	public DateProperty fromPartialDate(PartialDate partial) {
		return null;
	}

	/** The empty property that a component value is parsed into. */
	public ComponentProperty newEmptyProperty() {
		return null;
	}

	@Override
	public DataType defaultDataType(Version version) {
		// Non-zero modes always default to TEXT; mode 0 defaults to DATE_AND_OR_TIME in 4.0 and to
		// no type (null) in 2.1 and 3.0.
		if (mode != 0) return DataType.TEXT;
		return version == Version.V4_0 ? DataType.DATE_AND_OR_TIME : null;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		if (mode != 0) {
			ComponentProperty property = newEmptyProperty();
			// Limit -1 keeps every piece, each unescaped: "a;b\;c" gives "a" and "b;c", and an
			// empty value adds nothing.
			property.components.addAll(ValueParser.split(';', value, -1));
			return property;
		}
		value = ValueParser.unescape(value).trim();
		// A 4.0 value typed TEXT is never read as a date, even "19800415".
		if (context.version == Version.V4_0 && dataType == DataType.TEXT) {
			return parseDate(value);
		}
		Calendar calendar = parseCalendar(value);
		if (calendar != null) {
			// hasTime follows the T: "19800415T102200Z" gives true, "1980-04-15" false.
			return fromCalendar(calendar, value.contains("T"));
		}
		if (context.version == Version.V4_0) {
			PartialDate partial = PartialDate.parse(value);
			if (partial != null) return fromPartialDate(partial);
		}
		return parseDate(value);
	}

	private static Calendar parseCalendar(String value) {
		// A trailing Z becomes "+00" so the X patterns read it as UTC: "19800415T102200Z" turns
		// into "19800415T102200+00".
		String v = value.endsWith("Z") ? value.substring(0, value.length() - 1) + "+00" : value;
		for (String pattern : DATE_FORMATS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			if (!pattern.endsWith("X")) format.setTimeZone(TimeZone.getDefault());
			try {
				java.text.ParsePosition pos = new java.text.ParsePosition(0);
				java.util.Date date = format.parse(v, pos);
				// An early stop, such as "yyyyMMdd" halting at the T of "19800415T1022", rejects
				// this pattern and moves to the next.
				if (date != null && pos.getIndex() == v.length()) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					return calendar;
				}
			} catch (IllegalArgumentException ignored) {
				// Try the next form.
			}
		}
		return null;
	}
}
