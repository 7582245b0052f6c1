/*
 * Holds a list of InTestConfig entries bound to a serialized field through FieldName. The
 * no-argument constructor leaves that list null, and toString always returns an empty string.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

public final class AdConfigResponse {
    @FieldName("ktvv")
    private final List<InTestConfig> adTypes;

    public AdConfigResponse() {
        this.adTypes = null;
    }

    public AdConfigResponse(ArrayList arrayList) {
        this.adTypes = arrayList;
    }

    public final List<InTestConfig> getAdTypes() {
        return this.adTypes;
    }

    @NotNull
    public final String toString() {
        return "";
    }
}
