/*
 * Empty generic marker interface over a result type R.
 */
package app.coroutine;

public abstract interface Computed<R> {
}
