/*
 * A TextProperty that only passes its text to the base constructor.
 */
package text.vcard.model;

public class GeoProperty extends TextProperty {
	public GeoProperty(String value) {
		super(value);
	}
}
