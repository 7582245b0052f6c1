/*
 * Unescapes a value into a UriOrTextProperty, stored as text when the data type is TEXT and as a
 * URI otherwise; URI is the default type.
 */
package text.vcard.property;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Property;
import text.vcard.model.UriOrTextProperty;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

public class UriValueScribe extends BidLoaderContinuation {
	public UriValueScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public DataType defaultDataType(Version version) {
		return DataType.URI;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		value = ValueParser.unescape(value);

		UriOrTextProperty property = new UriOrTextProperty();
		// Only an explicit TEXT picks text; null or any other type fills uri, and the other field
		// is set to null so just one of the two holds a value.
		if (dataType == DataType.TEXT) {
			property.text = value;
			property.uri = null;
		} else {
			property.uri = value;
			property.text = null;
		}
		return property;
	}
}
