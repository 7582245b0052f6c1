/*
 * createProperty builds a TokenProperty for variant 0 and a TokenValueProperty for any other int
 * passed to the constructor.
 */
package text.vcard.property;

import text.vcard.model.Property;
import text.vcard.model.TokenProperty;
import text.vcard.model.TokenValueProperty;

public class TokenScribe extends StringPropertyScribe{
	public final int variant;

	public TokenScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName);
		this.variant = e;
	}

	@Override
	public Property createProperty(String value) {
		switch (variant) {
			case 0:
				return new TokenProperty(value);
			default:
				return new TokenValueProperty(value);
		}
	}
}
