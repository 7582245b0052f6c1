// Stand-in for a minified Firebase Messaging class (the token request de-duplicator; service not served): pending requests keyed by sender.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class b0_2 {
    /** The requests in flight; guarded by this object. */
    public final Map<String, Task<?>> b = new HashMap<>();
}
