/*
 * Holds the remote configuration whose fields are filled from the server by the key in each
 * FieldName annotation. Only config and timeoutMs have getters.
 */
package app.ads;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

// ── Remote config ─────────────────────────────────────────────────────────────

public final class RemoteConfig {
    @FieldName("kh1m") private BidResponse2 config;
    @FieldName("mfab") private long timeoutMs;

    public BidResponse2 getConfig() {
        return config;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    @FieldName("jmcu") private int retries;
    @FieldName("kfbd") private int priority;
    @FieldName("dij6") private int maxSize;

    /**
     * Returns an empty string for every instance, so logging shows no fields.
     */
    @NotNull
    @Override
    public String toString() {
        return "";
    }
}
