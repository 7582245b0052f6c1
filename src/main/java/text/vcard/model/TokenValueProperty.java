/*
 * A TextProperty that passes its one value to the base constructor.
 */
package text.vcard.model;

public class TokenValueProperty extends TextProperty {
	public TokenValueProperty(String value) {
		super(value);
	}
}
