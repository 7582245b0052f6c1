// Stand-in for the commons model PhoneNumberConverter (the app's renamed Simple Mobile Tools commons, on no registry): a phone number stored under the short JSON keys a to e.
package org.gorilla.commons.models.contacts;

public final class PhoneNumberConverter {
    public String a;
    public int b;
    public String c;
    public String d;
    public boolean e;
}
