/*
 * A TextProperty whose value may be given now or set later.
 */
package text.vcard.model;

public class TextValueProperty extends TextProperty {
	public TextValueProperty() {
	}

	public TextValueProperty(String value) {
		super(value);
	}
}
