package text.vcard.model;

import java.util.Calendar;

import text.vcard.util.PartialDate;

/**
 * A date property: a full date (with or without time), a partial date, or free text when the
 * value is not a date.
 */
public class DateProperty extends Property {
	public Calendar date;
	public boolean hasTime;
	public PartialDate partialDate;
	public String text;

	public DateProperty(String text) {
		this.text = text;
	}

	public DateProperty(Calendar date, boolean hasTime) {
		this.date = date;
		this.hasTime = hasTime;
	}

	public DateProperty(PartialDate partialDate) {
		this.partialDate = partialDate;
	}
}
