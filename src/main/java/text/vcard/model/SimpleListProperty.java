/*
 * A TextProperty holding one text value, with no list handling here.
 */
package text.vcard.model;

public class SimpleListProperty extends TextProperty {
	public SimpleListProperty(String value) {
		super(value);
	}
}
