package property;

import java.util.ArrayList;
import java.util.List;

import text.vcard.model.Property;

/**
 * The N property of a vCard: family name, given name, middle names, prefixes and suffixes. A
 * missing name part is null; a missing list is empty.
 */
public class StructuredNameProperty extends Property {
	public String familyName;
	public String givenName;
	public final List<String> middleNames = new ArrayList<>();
	public final List<String> prefixes = new ArrayList<>();
	public final List<String> suffixes = new ArrayList<>();
}
