package text.vcard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A property whose value is made of semicolon-separated components, in order.
 */
public class ComponentProperty extends Property {
	public final List<String> components = new ArrayList<>();
}
