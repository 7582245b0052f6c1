// Stand-in for a minified Firebase Messaging class (the telemetry event encoder; service not served): writes a payload as UTF-8 text.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class u_2 {
    /** The shared encoder. */
    public static final u_2 a = new u_2();

    private u_2() {
    }

    public void encode(Object payload, OutputStream out) throws IOException {
        out.write(String.valueOf(payload).getBytes(StandardCharsets.UTF_8));
    }
}
