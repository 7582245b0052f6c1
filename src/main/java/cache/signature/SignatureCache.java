/*
 * Process-wide raw-typed concurrent map, shared as one static instance across threads.
 */
package cache.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
