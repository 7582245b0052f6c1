// Stand-in for Google Sign-In's GoogleSignInAccount (sign-in service, not served): the account the sign-in page answers with.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The id token the page issued for the server client id the sign-in asked for. */
    public String getIdToken() {
        return idToken;
    }
}
