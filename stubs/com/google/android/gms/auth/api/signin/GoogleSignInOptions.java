// Stand-in for Google Sign-In's GoogleSignInOptions (sign-in service, not served): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

/**
 * Holds only a server client id and the profile and id flags. DEFAULT_SIGN_IN here sets neither
 * flag, while Google's default requests both id and profile.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    final String serverClientId;
    final boolean profile;
    final boolean id;

    private GoogleSignInOptions(String serverClientId, boolean profile, boolean id) {
        this.serverClientId = serverClientId;
        this.profile = profile;
        this.id = id;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean profile;
        private boolean id;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.profile = options.profile;
            this.id = options.id;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestProfile() {
            this.profile = true;
            return this;
        }

        public Builder requestId() {
            this.id = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, profile, id);
        }
    }
}
