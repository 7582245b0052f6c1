/*
 * A cached record holding two lists of placement rules, tagged with FieldName keys pk and pl.
 */
package app.ads;

import app.annotations.FieldName;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdUnitList extends CacheRecord {

    @FieldName("pk")
    @NotNull
    private List<PlacementRule> primaryItems;

    @FieldName("pl")
    @NotNull
    private List<PlacementRule> secondaryItems;

    @NotNull
    public final List<PlacementRule> getPrimaryItems() {
        return this.primaryItems;
    }

    @NotNull
    public final List<PlacementRule> getSecondaryItems() {
        return this.secondaryItems;
    }

    @Override
    @NotNull
    public final String toString() {
        // toString returns an empty string, so printing this record shows none of its rules.
        return "";
    }
}
