/*
 * Builds a SimpleListProperty straight from the value string that SingleValueScribe passes in.
 */
package text.vcard.property;

import text.vcard.model.Property;
import text.vcard.model.SimpleListProperty;

public class SimpleListScribe extends SingleValueScribe<SimpleListProperty>{
	public SimpleListScribe(Class clazz, String name){ super(clazz, name); }
	public Property newInstance(String value){ return new SimpleListProperty(value); }
}
