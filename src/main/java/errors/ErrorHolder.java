/*
 * Abstract base whose subclasses supply a Throwable through getError.
 */
package errors;

public abstract class ErrorHolder {

  public abstract Throwable getError();
}
