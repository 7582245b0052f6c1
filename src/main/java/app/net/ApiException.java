/*
 * A checked Throwable that carries a message and an optional cause.
 */
package app.net;

public final class ApiException extends Throwable {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(String message) {
        this(message, null);
    }
}
