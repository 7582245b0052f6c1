/*
 * Parses a value into an EscapedTextProperty with escapes removed, but only when a data type is
 * given; with none, it throws an EmbeddedVCardException carrying the still-empty property.
 * defaultDataType gives no type for any version.
 */
package text.vcard.property;

import text.vcard.io.EmbeddedVCardException;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.EscapedTextProperty;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

public class EscapedTextScribe extends BidLoaderContinuation {
	public EscapedTextScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public DataType defaultDataType(Version version) {
		return null;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		EscapedTextProperty property = new EscapedTextProperty();

		// The property is created before this check so the exception can carry it in an
		// EmbeddedPropertyHolder; on this path the caller gets it from the exception rather than
		// as a return value.
		if (dataType == null) {
			throw new EmbeddedVCardException(new EmbeddedPropertyHolder(property));
		}

		property.value = ValueParser.unescape(value);
		// parsedValue is set to null explicitly, so only the unescaped string is held.
		property.parsedValue = null;

		return property;
	}

	/**
	 * Carries the created property along with the thrown exception.
	 */
	public static class EmbeddedPropertyHolder {
		public final EscapedTextProperty property;

		public EmbeddedPropertyHolder(EscapedTextProperty property) {
			this.property = property;
		}
	}
}
