/*
 * Supplies CategoriesProperty as the list that ParameterizedScribe fills, so in any mode other
 * than 0 a value's comma-separated pieces end up in it.
 */
package text.vcard.property;

import text.vcard.model.CategoriesProperty;
import text.vcard.model.ListValueProperty;

public class CategoriesScribe extends ParameterizedScribe {
	public CategoriesScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public ListValueProperty createListProperty() {
		return new CategoriesProperty();
	}

}
