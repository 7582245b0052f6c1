/*
 * Maps ContactFragment's three date inputs (text, a Calendar with a has-time flag, or a
 * PartialDate) onto DateTimeProperty constructors, matching DateAndOrTimeScribe except for the
 * class it creates.
 */
package text.vcard.property;

import java.util.Calendar;

import text.vcard.model.DateProperty;
import text.vcard.model.DateTimeProperty;
import text.vcard.util.PartialDate;

public class DateTimeScribe extends ContactFragment {
	public DateTimeScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public DateProperty parseDate(String value) {
		return new DateTimeProperty(value);
	}

	@Override
	public DateProperty fromCalendar(Calendar date, boolean hasTime) {
		return new DateTimeProperty(date, hasTime);
	}

	@Override
	public DateProperty fromPartialDate(PartialDate partial) {
		return new DateTimeProperty(partial);
	}
}
