/*
 * Supplies RecurrenceProperty as the list that ParameterizedScribe fills with comma-separated
 * values in any mode other than 0.
 */
package text.vcard.property;

import text.vcard.model.ListValueProperty;
import text.vcard.model.RecurrenceProperty;

public class RecurrenceScribe extends ParameterizedScribe {
	public RecurrenceScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public ListValueProperty createListProperty() {
		return new RecurrenceProperty();
	}
}
