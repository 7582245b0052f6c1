/*
 * A TextProperty whose only behavior is storing the given value.
 */
package text.vcard.model;

public class TokenProperty extends TextProperty {
	public TokenProperty(String value) {
		super(value);
	}
}
