/*
 * The inherited parse asks defaultDataType, which returns the type fixed at construction (TEXT by
 * default), then parseText unescapes the raw text and leaves building the property to
 * createProperty.
 */
package text.vcard.property;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

/**
 * Scribe of a property whose value is one text: unescapes it and hands it to createProperty.
 */
public abstract class StringPropertyScribe<T extends Property> extends BidLoaderContinuation {
	public final DataType dataType;

	public StringPropertyScribe(Class clazz, String propertyName) {
		this(clazz, propertyName, DataType.TEXT);
	}

	public StringPropertyScribe(Class clazz, String propertyName, DataType dataType) {
		super(clazz, propertyName);
		this.dataType = dataType;
	}

	public abstract Property createProperty(String value);

	@Override
	public DataType defaultDataType(Version version) {
		return dataType;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		// The VALUE data type passed in is ignored here, and the text is not trimmed.
		return createProperty(ValueParser.unescape(value));
	}
}
