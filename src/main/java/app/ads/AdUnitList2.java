/*
 * Cache record holding two deserialized lists: tracking units under key ph and placement rules
 * under key pi.
 */
package app.ads;

import app.annotations.FieldName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdUnitList2 extends CacheRecord {

    @FieldName("ph")
    @NotNull
    private List<TrackingInfo> units;

    @FieldName("pi")
    @NotNull
    private List<PlacementRule> bidders;

    @NotNull
    public final List<TrackingInfo> getUnits() {
        return units;
    }

    @NotNull
    public final List<PlacementRule> getBidders() {
        return bidders;
    }

    /**
     * Returns an empty string rather than describing the lists.
     */
    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
