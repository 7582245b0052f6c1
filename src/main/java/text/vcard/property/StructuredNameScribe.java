/*
 * Parses a seven-part structured value into an Address, filling PO box, extended address, street,
 * locality, region, postal code and country in that order, with TEXT as the default type. Version
 * V2_1 reads the parts with a semi-structured iterator that gives at most one string for each
 * part; other versions use a structured iterator whose parts may each hold several values.
 */
package text.vcard.property;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Address;
import text.vcard.model.Property;
import text.vcard.parameter.Parameters;
import text.vobject.ValueParser;

public class StructuredNameScribe extends BidLoaderContinuation {
	public StructuredNameScribe(Class clazz, String propertyName) {
		super(clazz, propertyName);
	}

	@Override
	public DataType defaultDataType(Version version) {
		return DataType.TEXT;
	}

	@Override
	public Property parseText(String value, DataType dataType, Parameters parameters, ParseContext context) {
		Address property;
		if (context.version == Version.V2_1) {
			ValueParser.SemiStructuredIterator list = new ValueParser.SemiStructuredIterator(value);

			property = new Address();

			// A null from next leaves that part empty, so a value with fewer components fills only
			// the leading parts.
			String s = list.next();
			if (s != null) property.poBoxes.add(s);
			s = list.next();
			if (s != null) property.extendedAddresses.add(s);
			s = list.next();
			if (s != null) property.streetAddresses.add(s);
			s = list.next();
			if (s != null) property.localities.add(s);
			s = list.next();
			if (s != null) property.regions.add(s);
			s = list.next();
			if (s != null) property.postalCodes.add(s);
			s = list.next();
			if (s != null) property.countries.add(s);
		} else {
			ValueParser.StructuredIterator r = new ValueParser.StructuredIterator(value);

			property = new Address();
			// Each nextComponent result is added in full, so a part with several values keeps all
			// of them, in order.
			property.poBoxes.addAll(r.nextComponent());
			property.extendedAddresses.addAll(r.nextComponent());
			property.streetAddresses.addAll(r.nextComponent());
			property.localities.addAll(r.nextComponent());
			property.regions.addAll(r.nextComponent());
			property.postalCodes.addAll(r.nextComponent());
			property.countries.addAll(r.nextComponent());
		}

		return property;
	}
}
