package text.vcard.model;

import text.vcard.parameter.Parameters;

/**
 * A property of a vCard, as a scribe makes it from the property's text.
 */
public class Property {
	public Parameters parameters = new Parameters();
}
