/*
 * Declares the single-method contract for supplying a user-agent string.
 */
package app.useragent;

public interface ActivityCallback {
    String getUserAgent();
}
