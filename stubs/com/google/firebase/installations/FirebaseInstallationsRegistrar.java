// Stand-in for Firebase Installations' FirebaseInstallationsRegistrar (service, not served): its component factory makes no instance.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** The registrar's factory: installations are not served, so the container gets no instance. */
    public static Object a(Object container) {
        return null;
    }
}
