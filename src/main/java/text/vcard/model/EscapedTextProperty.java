package text.vcard.model;

/**
 * A text property whose value may also be an embedded vCard; parsedValue holds that vCard once
 * it is read.
 */
public class EscapedTextProperty extends TextProperty {
	public Object parsedValue;
}
