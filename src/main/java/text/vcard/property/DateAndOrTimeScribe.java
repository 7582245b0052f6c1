/*
 * Maps the three date inputs from ContactFragment onto DateAndOrTimeProperty constructors: a text
 * value, a Calendar with a flag saying whether it has a time, or a PartialDate.
 */
package text.vcard.property;

import java.util.Calendar;

import text.vcard.model.DateAndOrTimeProperty;
import text.vcard.model.DateProperty;
import text.vcard.util.PartialDate;

public class DateAndOrTimeScribe extends ContactFragment {
	public DateAndOrTimeScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public DateProperty parseDate(String value) {
		return new DateAndOrTimeProperty(value);
	}

	@Override
	public DateProperty fromCalendar(Calendar date, boolean hasTime) {
		return new DateAndOrTimeProperty(date, hasTime);
	}

	@Override
	public DateProperty fromPartialDate(PartialDate partial) {
		return new DateAndOrTimeProperty(partial);
	}
}
