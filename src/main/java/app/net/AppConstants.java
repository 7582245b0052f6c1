/*
 * Holds one mutable, process-wide country code string, which is null until something assigns it.
 */
package app.net;

public final class AppConstants {
    public static String countryCode;
}
