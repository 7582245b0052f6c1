package property;

import text.vcard.model.TextProperty;

/**
 * The FN property of a vCard: the contact's name as one display text.
 */
public class FormattedNameProperty extends TextProperty {
	public FormattedNameProperty(String value) {
		super(value);
	}
}
