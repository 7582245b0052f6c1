// Stand-in for a minified Facebook core class (a Graph API request, replaced by a stand-in): no Graph API is served, so every request ends in an error.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public final class f_2 {
    /** The log tag of requests. */
    public static final String j = "GraphRequest";

    private final String graphPath;

    /** accessToken, httpMethod and callback are the types of the callers' own packages; none is used. */
    public f_2(Object accessToken, String graphPath, Bundle parameters, Object httpMethod, Object callback, int flags) {
        this.graphPath = graphPath;
    }

    /** Sends the request and waits: the answer is always an error. */
    public b_2 c() {
        return new b_2(new FacebookException("The Graph API is not served: " + graphPath));
    }

    /** Sends the request without waiting; nothing is sent. */
    public void d() {
    }

    /** Request factories. */
    public static final class c_2 {
        private c_2() {
        }

        /** A POST request of {@code graphObject} to {@code graphPath}. */
        public static f_2 h(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
            return new f_2(accessToken, graphPath, null, null, callback, 0);
        }
    }

    /** A request's answer; {@code c} is its error, null on success. */
    public static final class b_2 {
        public final FacebookException c;

        b_2(FacebookException error) {
            this.c = error;
        }
    }
}
