/*
 * A DateProperty with no own fields; its constructors set text, a full date with time flag, or a
 * partial date.
 */
package text.vcard.model;

import java.util.Calendar;

import text.vcard.util.PartialDate;

public class DateTimeProperty extends DateProperty {
	public DateTimeProperty(String text) {
		super(text);
	}

	public DateTimeProperty(Calendar date, boolean hasTime) {
		super(date, hasTime);
	}

	public DateTimeProperty(PartialDate partialDate) {
		super(partialDate);
	}
}
