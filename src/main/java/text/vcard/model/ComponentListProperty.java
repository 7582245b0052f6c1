/*
 * A ComponentProperty with no additions; components holds its pieces.
 */
package text.vcard.model;

public class ComponentListProperty extends ComponentProperty {
}
