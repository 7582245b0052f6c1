package text.vcard.property;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;

/**
 * Base of the property scribes: turns the text of one vCard property into its property object.
 */
public abstract class BidLoaderContinuation {
	public final Class propertyClass;
	public final String propertyName;

	public BidLoaderContinuation(Class clazz, String propertyName) {
		this.propertyClass = clazz;
		this.propertyName = propertyName;
	}

	/** The data type a value has when its VALUE parameter is absent; null when there is none. */
	public abstract DataType defaultDataType(Version version);

	/**
	 * Parses the property value.
	 *
	 * @param dataType the data type of the VALUE parameter, or null when it was not given
	 */
	public abstract Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context);

	/**
	 * Parses a property as it stands in the vCard: the data type comes from the VALUE parameter,
	 * or else the scribe's default for the version, and the parameters go onto the property.
	 */
	public Property parse(String value, Parameters parameters, ParseContext context) {
		String valueParam = (String) parameters.first("VALUE");
		DataType dataType = valueParam != null ? DataType.find(valueParam) : defaultDataType(context.version);
		Property property = parseText(value, dataType, parameters, context);
		property.parameters = parameters;
		return property;
	}
}
