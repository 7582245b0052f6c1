// Stand-in for Google Sign-In's GoogleSignInClient (sign-in service, not served): its sign-in intent names Play services' sign-in screen, which nothing here serves.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {
    GoogleSignInClient(Context context, GoogleSignInOptions options) {
    }

    /** An intent for Play services' sign-in screen; without Play services no activity answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
