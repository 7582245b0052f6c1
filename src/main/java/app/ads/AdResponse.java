/*
 * Carries a code, a nested ConfigResponse2 result, an enabled flag, a message and a token, each
 * bound to a serialized name through FieldName. Only the nested result has a getter, and toString
 * always returns an empty string.
 */
package app.ads;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

public final class AdResponse {
    @FieldName("code")
    private int code;
    @FieldName("kh1m")
    private ConfigResponse2 adResult;
    @FieldName("mt7n")
    private boolean enabled;
    @FieldName("wxxn")
    private String message;
    @FieldName("tk0n")
    private String token;

    public final ConfigResponse2 getAdResult() {
        return this.adResult;
    }

    @NotNull
    public final String toString() {
        return "";
    }
}
