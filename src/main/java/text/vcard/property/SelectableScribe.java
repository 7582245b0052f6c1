/*
 * newInstance creates a SelectableProperty for variant 0 and an OptionProperty for any other int
 * passed to the constructor.
 */
package text.vcard.property;

import text.vcard.model.OptionProperty;
import text.vcard.model.Property;
import text.vcard.model.SelectableProperty;

public class SelectableScribe extends SingleValueScribe {
	public final int variant;

	public SelectableScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName);
		this.variant = e;
	}

	@Override
	public Property newInstance(String value) {
		switch (variant) {
			case 0:
				return new SelectableProperty(value);
			default:
				return new OptionProperty(value);
		}
	}

}
