/*
 * Holds two strings, tagged with FieldName keys pa and pb and read through getters; toString
 * returns an empty string, showing neither.
 */
package app.ads;

import app.annotations.FieldName;
import org.jetbrains.annotations.NotNull;

public final class TrackingInfo {

    @FieldName("pa")
    @NotNull
    private String first;

    @FieldName("pb")
    @NotNull
    private String second;

    @NotNull
    public final String getFirst() {
        return this.first;
    }

    @NotNull
    public final String getSecond() {
        return this.second;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
