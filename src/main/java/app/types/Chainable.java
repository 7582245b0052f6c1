/*
 * Empty marker interface, generic over a type bounded by Chainable itself.
 */
package app.types;

public interface Chainable<T extends Chainable<T>> {}
