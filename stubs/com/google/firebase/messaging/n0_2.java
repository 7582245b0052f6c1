// Stand-in for a minified Firebase Messaging class (the service connection; service not served): holds the bind-request type.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class n0_2 {
    private n0_2() {
    }

    /** One request sent to the messaging service; {@code b} completes when it is handled. */
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
