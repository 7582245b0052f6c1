/*
 * A TextProperty whose constructor only stores the given text value.
 */
package text.vcard.model;

public class OptionProperty extends TextProperty {
	public OptionProperty(String value) {
		super(value);
	}
}
