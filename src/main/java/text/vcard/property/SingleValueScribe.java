package text.vcard.property;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

/**
 * Scribe of a property whose value is a single text value; it is unescaped and trimmed before
 * newInstance makes the property.
 */
public abstract class SingleValueScribe<T extends Property> extends BidLoaderContinuation {
	public SingleValueScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
	}

	public abstract Property newInstance(String value);

	@Override
	public DataType defaultDataType(Version version) {
		return DataType.TEXT;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		return newInstance(ValueParser.unescape(value).trim());
	}
}
