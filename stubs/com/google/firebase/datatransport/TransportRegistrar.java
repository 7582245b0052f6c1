// Stand-in for Firebase's TransportRegistrar (data transport service, not served): its component factories make no instance.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The registrar's transport factory: data transport is not served, so the container gets no instance. */
    public static Object a(Object container) {
        return null;
    }

    /** The registrar's second transport factory; see {@link #a(Object)}. */
    public static Object c(Object container) {
        return null;
    }
}
