/*
 * Builds a UriProperty straight from the value string that StringPropertyScribe passes in.
 */
package text.vcard.property;

import text.vcard.model.Property;
import text.vcard.model.UriProperty;

public class UriScribe  extends StringPropertyScribe<UriProperty>{
	public UriScribe(Class clazz, String propertyName){ super(clazz, propertyName); }
	public Property createProperty(String value){ return new UriProperty(value); }
}
