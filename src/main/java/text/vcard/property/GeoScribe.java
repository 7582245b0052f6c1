/*
 * Builds a GeoProperty straight from the value string that StringPropertyScribe passes in.
 */
package text.vcard.property;

import text.vcard.model.GeoProperty;
import text.vcard.model.Property;

public class GeoScribe extends StringPropertyScribe<GeoProperty>{
	public GeoScribe(Class clazz, String propertyName){ super(clazz, propertyName); }
	public Property createProperty(String value){ return new GeoProperty(value); }
}
