/*
 * A ListProperty with no additions; values is its only state.
 */
package text.vcard.model;

public class ListValueProperty extends ListProperty {
}
