// Stand-in for an R8 outline that the shrinker placed in androidx.credentials (no artifact has it): joins a prefix, a number and a suffix.
package androidx.credentials.playservices.controllers;

public final class CredentialProviderController$Companion$$ExternalSyntheticOutline0 {
    private CredentialProviderController$Companion$$ExternalSyntheticOutline0() {
    }

    public static String m(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
