/*
 * Pairs an integer priority with an ordered list of ReflectRequest steps, both bound to serialized
 * names. MediationUtils matches priority against an ad type's typeId and walks these steps through
 * a response.
 */
package app.ads;

import app.annotations.FieldName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlacementRule {
    @FieldName("pc")
    private int priority;
    @FieldName("pd")
    @NotNull
    private List<ReflectRequest> rules;

    @NotNull
    public final List<ReflectRequest> getRules() {
        return rules;
    }

    public final int getPriority() {
        return priority;
    }

    @NotNull
    public final String toString() {
        return "";
    }
}
