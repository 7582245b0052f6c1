/*
 * Calls each scribe's parse directly with a raw property value, its Parameters and a ParseContext
 * for vCard 3.0 or 4.0, then reads the resulting model's fields. The tests cover ADR components,
 * CATEGORIES lists, BDAY full, partial and text values, inline PHOTO data in each version's form,
 * and KEY and GEO text.
 */
package text.vcard.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

import text.vcard.DataType;
import text.vcard.Version;
import text.vcard.io.ParseContext;
import text.vcard.model.Address;
import text.vcard.model.BinaryDataProperty;
import text.vcard.model.CategoriesProperty;
import text.vcard.model.DateTimeProperty;
import text.vcard.model.GeoProperty;
import text.vcard.model.UriOrTextProperty;
import text.vcard.parameter.FileType;
import text.vcard.parameter.Parameters;

/** vCard text as a shared contact card carries it parses into its properties. */
public class VCardTextParseTest {

	/**
	 * The two contexts differ only in version, which picks the value syntax: for example a data
	 * URI rather than an ENCODING parameter, or the "--MMDD" partial date.
	 */
	private static final ParseContext V3 = new ParseContext(Version.V3_0);
	private static final ParseContext V4 = new ParseContext(Version.V4_0);

	@Test
	public void addressComponentsAreSplitAndUnescaped() {
		// ADR components are separated by semicolons, and the two leading empty ones leave the PO
		// box list empty. The Java "\\," is a vCard escaped comma, so it stays inside the street
		// instead of splitting it.
		Address adr = (Address) new StructuredNameScribe(Address.class, "ADR")
				.parse(";;12 Main St\\, Apt 3;Springfield;IL;62701;USA", new Parameters(), V3);
		assertEquals(Arrays.asList("12 Main St, Apt 3"), adr.streetAddresses);
		assertEquals(Arrays.asList("Springfield"), adr.localities);
		assertEquals(Arrays.asList("USA"), adr.countries);
		assertEquals(0, adr.poBoxes.size());
	}

	@Test
	public void categoriesAreACommaList() {
		CategoriesProperty cats = (CategoriesProperty) new CategoriesScribe(CategoriesProperty.class, "CATEGORIES", 1)
				.parse("work,friends\\,close", new Parameters(), V3);
		assertEquals(Arrays.asList("work", "friends,close"), cats.values);
	}

	@Test
	public void birthdayIsADateOrPartialDate() {
		DateTimeScribe scribe = new DateTimeScribe(DateTimeProperty.class, "BDAY", 0);
		DateTimeProperty full = (DateTimeProperty) scribe.parse("1980-04-15", new Parameters(), V3);
		assertEquals(1980, full.date.get(Calendar.YEAR));
		assertEquals(Calendar.APRIL, full.date.get(Calendar.MONTH));
		// "--0415" has no year: the year stays null, the month is 4 and the day is 15.
		DateTimeProperty partial = (DateTimeProperty) scribe.parse("--0415", new Parameters(), V4);
		assertNull(partial.partialDate.year);
		assertEquals(Integer.valueOf(4), partial.partialDate.month);
		assertEquals(Integer.valueOf(15), partial.partialDate.date);
		// A value that is not a date is kept whole in the text field.
		DateTimeProperty text = (DateTimeProperty) scribe.parse("circa 1800", new Parameters(), V4);
		assertEquals("circa 1800", text.text);
	}

	@Test
	public void inlinePhotoIsDecodedWithItsType() {
		Parameters params = new Parameters();
		// In 3.0, ENCODING "b" marks the value as base64, and TYPE gives the content type, here
		// PNG.
		params.put("ENCODING", "b");
		params.put("TYPE", "png");
		BinaryDataProperty photo = (BinaryDataProperty) new BinaryDataScribe(BinaryDataProperty.class, "PHOTO", 0)
				.parse("AQID", params, V3);
		assertArrayEquals(new byte[] {1, 2, 3}, photo.data);
		assertSame(FileType.PNG, photo.contentType);

		BinaryDataProperty v4 = (BinaryDataProperty) new BinaryDataScribe(BinaryDataProperty.class, "PHOTO", 0)
				.parse("data:image/jpeg;base64,AQID", new Parameters(), V4);
		assertSame(FileType.JPEG, v4.contentType);
		assertArrayEquals(new byte[] {1, 2, 3}, v4.data);
	}

	@Test
	public void textValuesFollowTheirDataType() {
		Parameters text = new Parameters();
		text.put("VALUE", "text");
		UriOrTextProperty key = (UriOrTextProperty) new UriValueScribe(UriOrTextProperty.class, "KEY")
				.parse("abc\\;def", text, V4);
		assertEquals("abc;def", key.text);
		assertNull(key.uri);
		assertSame(DataType.URI, new UriValueScribe(UriOrTextProperty.class, "KEY").defaultDataType(Version.V4_0));
		// In 4.0, GEO is a geo URI; the escaped comma comes back unescaped in value.
		GeoProperty geo = (GeoProperty) new GeoScribe(GeoProperty.class, "GEO").parse("geo:37.38\\,-122.08", new Parameters(), V4);
		assertEquals("geo:37.38,-122.08", geo.value);
	}
}
