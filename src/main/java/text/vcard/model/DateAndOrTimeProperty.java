/*
 * A DateProperty adding no fields; each constructor fills one form: text, full date with its time
 * flag, or partial date.
 */
package text.vcard.model;

import java.util.Calendar;

import text.vcard.util.PartialDate;

public class DateAndOrTimeProperty extends DateProperty {
	public DateAndOrTimeProperty(String text) {
		super(text);
	}

	public DateAndOrTimeProperty(Calendar date, boolean hasTime) {
		super(date, hasTime);
	}

	public DateAndOrTimeProperty(PartialDate partialDate) {
		super(partialDate);
	}
}
