/*
 * A TextProperty that only hands its value to the base constructor.
 */
package text.vcard.model;

public class SelectableProperty extends TextProperty {
	public SelectableProperty(String value) {
		super(value);
	}
}
