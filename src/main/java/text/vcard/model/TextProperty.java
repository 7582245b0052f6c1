package text.vcard.model;

/**
 * A property whose value is one piece of text.
 */
public class TextProperty extends Property {
	public String value;

	public TextProperty() {
	}

	public TextProperty(String value) {
		this.value = value;
	}
}
