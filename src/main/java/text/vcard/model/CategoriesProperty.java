/*
 * A ListValueProperty that adds nothing; values holds its texts.
 */
package text.vcard.model;

public class CategoriesProperty extends ListValueProperty {
}
