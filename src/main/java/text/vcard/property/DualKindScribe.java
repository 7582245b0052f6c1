/*
 * Creates a text property whose class depends on the constructor used: the one taking a DataType
 * sets variant 0 and builds TypedTextProperty, and the two-argument one sets variant 1 and builds
 * PlainTextProperty.
 */
package text.vcard.property;

import text.vcard.DataType;
import text.vcard.model.PlainTextProperty;
import text.vcard.model.Property;
import text.vcard.model.TypedTextProperty;

public class DualKindScribe extends StringPropertyScribe {
	public final int variant;

	public DualKindScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
		this.variant = 1;
	}

	public DualKindScribe(Class clazz, String propertyName, DataType dataType) {
		super(clazz, propertyName, dataType);
		this.variant = 0;
	}

	@Override
	public Property createProperty(String value) {
		// Any variant other than 0 falls to PlainTextProperty.
		switch (variant) {
			case 0:
				return new TypedTextProperty(value);
			default:
				return new PlainTextProperty(value);
		}
	}
}
