/*
 * Gives ContactFragment a ComponentListProperty as the empty property it fills, and passes the
 * class, name and int unchanged to the superclass.
 */
package text.vcard.property;

import text.vcard.model.ComponentListProperty;
import text.vcard.model.ComponentProperty;

public class ComponentListScribe extends ContactFragment {
	public ComponentListScribe(Class clazz, String propertyName, int e) {
		super(clazz, propertyName, e);
	}

	@Override
	public ComponentProperty newEmptyProperty() {
		return new ComponentListProperty();
	}
}
