package text.vcard.parameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The parameters of a property; names are matched without regard to case.
 */
public class Parameters {
	private final Map<String, List<String>> map = new LinkedHashMap<>();

	public void put(String name, String value) {
		String key = name.toUpperCase(Locale.ROOT);
		List<String> values = map.get(key);
		if (values == null) {
			values = new ArrayList<>();
			map.put(key, values);
		}
		values.add(value);
	}

	/** The first value of the parameter, or null when it is absent. */
	public Object first(String name) {
		List<String> values = map.get(name.toUpperCase(Locale.ROOT));
		return (values == null || values.isEmpty()) ? null : values.get(0);
	}
}
