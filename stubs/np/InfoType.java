// Stand-in for the commons' InfoType (the app's renamed Simple Mobile Tools commons, on no registry), kept in the package the code names: what a contact detail row holds.
package np;

/** The order is the one the rows' icon mapping (PhoneNumberAdapter.WhenMappings) relies on. */
public enum InfoType {
    PHONE,
    EMAIL,
    BIRTHDAY,
    ANNIVERSARY,
    DATE,
    ADDRESS
}
