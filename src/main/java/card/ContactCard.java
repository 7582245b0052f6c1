package card;

import java.util.ArrayList;
import java.util.List;

/**
 * One vCard as ContactReader reads it: its version and the properties it knows, in file order.
 */
public class ContactCard {
	public String version;
	public final PropertyList properties = new PropertyList();

	/** The card's properties; several of one kind keep their order. */
	public static final class PropertyList {
		private final List<Object> items = new ArrayList<>();

		public void add(Object property) {
			items.add(property);
		}

		/** The first property of the given kind, or null when the card has none. */
		public <T> T first(Class<T> kind) {
			for (Object item : items) {
				if (kind.isInstance(item)) {
					return kind.cast(item);
				}
			}
			return null;
		}

		public List<Object> all() {
			return items;
		}
	}
}
