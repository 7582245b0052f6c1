/*
 * A TextProperty that adds nothing beyond its single stored value.
 */
package text.vcard.model;

public class PlainTextProperty extends TextProperty {
	public PlainTextProperty(String value) {
		super(value);
	}
}
