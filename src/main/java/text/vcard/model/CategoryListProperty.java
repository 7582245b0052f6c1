/*
 * Extends ListProperty unchanged, so values is its only data.
 */
package text.vcard.model;

public class CategoryListProperty extends ListProperty {
}
