/*
 * Contract for a deferred value: read it, or ask whether it has been computed.
 */
package app.coroutine;

public abstract interface Lazy<T> {
   T getValue();

   boolean isInitialized();
}
