/*
 * Builds a TimezoneProperty straight from the value string that StringPropertyScribe passes in.
 */
package text.vcard.property;

import text.vcard.model.Property;
import text.vcard.model.TimezoneProperty;

public class TimezoneScribe extends StringPropertyScribe<TimezoneProperty> {
	public TimezoneScribe(Class clazz, String name){ super(clazz, name); }
	public Property createProperty(String value){ return new TimezoneProperty(value); }
}
