package text.vcard.model;

/**
 * A property whose value is either a URI or free text; the other one is null.
 */
public class UriOrTextProperty extends Property {
	public String uri;
	public String text;
}
