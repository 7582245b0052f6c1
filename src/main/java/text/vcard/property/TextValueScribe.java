/*
 * Creates a TextValueProperty and sets its value field directly to the given string.
 */
package text.vcard.property;

import text.vcard.model.Property;
import text.vcard.model.TextProperty;
import text.vcard.model.TextValueProperty;

public class TextValueScribe  extends StringPropertyScribe<TextValueProperty>{
	public TextValueScribe(Class clazz, String name){ super(clazz, name); }
	public Property createProperty(String value){
		TextProperty d = new TextValueProperty();
		d.value = value;
		return d;
	}

}
