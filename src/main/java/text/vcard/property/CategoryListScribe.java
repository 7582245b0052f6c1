/*
 * Parses a text value into a CategoryListProperty by splitting it on semicolons, and defaults to
 * the TEXT data type for every version.
 */
package text.vcard.property;

import java.util.ArrayList;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.CategoryListProperty;
import text.vcard.model.ListProperty;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

public class CategoryListScribe extends BidLoaderContinuation {
	public CategoryListScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public DataType defaultDataType(Version version) {
		return DataType.TEXT;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		ListProperty cats = new CategoryListProperty();
		// The separator is a semicolon, not the comma ParameterizedScribe splits on; each piece is
		// appended in order.
		ArrayList<String> list = ValueParser.split(';', value, -1);
		cats.values.addAll(list);
		return cats;
	}
}
