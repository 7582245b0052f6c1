/*
 * A ListValueProperty with no added fields or behavior of its own.
 */
package text.vcard.model;

public class RecurrenceProperty extends ListValueProperty {
}
