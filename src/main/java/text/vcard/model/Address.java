package text.vcard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A structured address: each of its seven components may hold several values.
 */
public class Address extends Property {
	public final List<String> poBoxes = new ArrayList<>();
	public final List<String> extendedAddresses = new ArrayList<>();
	public final List<String> streetAddresses = new ArrayList<>();
	public final List<String> localities = new ArrayList<>();
	public final List<String> regions = new ArrayList<>();
	public final List<String> postalCodes = new ArrayList<>();
	public final List<String> countries = new ArrayList<>();
}
