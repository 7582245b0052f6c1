/*
 * A TextProperty adding no fields; its constructor just stores the value.
 */
package text.vcard.model;

public class TypedTextProperty extends TextProperty {
	public TypedTextProperty(String value) {
		super(value);
	}
}
