// Stand-in for Firebase A/B Testing's AbtRegistrar (service, not served): its component factory makes no instance.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** The registrar's factory: A/B testing is not served, so the container gets no instance. */
    public static Object a(Object container) {
        return null;
    }
}
