package text.vcard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A property whose value is a list of texts.
 */
public class ListProperty extends Property {
	public final List<String> values = new ArrayList<>();
}
