package app.ads;

import app.annotations.FieldName;

/**
 * Serialized state holding a counter, an enabled flag and the last config.
 */
public final class ConfigState {

    /**
     * Field names in the annotations are the serialized keys, so renaming the Java fields keeps
     * stored data readable.
     */
    @FieldName("kdi7")
    private int retryCount = 0;

    /**
     * Defaults to true when nothing is stored.
     */
    @FieldName("mt7n")
    private boolean enabled = true;

    @FieldName("kh1m")
    private AdConfigResponse config = null;

    public final AdConfigResponse getConfig() { return config; }

    public final boolean isEnabled() { return enabled; }
}
