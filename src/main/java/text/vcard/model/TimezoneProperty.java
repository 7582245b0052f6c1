/*
 * A TextProperty that stores one text value and adds nothing else.
 */
package text.vcard.model;

public class TimezoneProperty extends TextProperty {
	public TimezoneProperty(String value) {
		super(value);
	}
}
