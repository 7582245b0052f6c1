/*
 * Holds one mutable flag shared by the whole process, false until some code assigns it.
 */
package app.callhelper;

public final class FeatureFlags {
    public static boolean enabled;
}
