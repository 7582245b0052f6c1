/*
 * Four OM states: none, pending, failed and success.
 */
package app.ads;

public enum OmState {
    OM_NONE,
    OM_PENDING,
    OM_FAILED,
    OM_SUCCESS
}
