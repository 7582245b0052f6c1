/*
 * A TextProperty that keeps its value as text, with no URI checks.
 */
package text.vcard.model;

public class UriProperty extends TextProperty {
	public UriProperty(String value) {
		super(value);
	}
}
