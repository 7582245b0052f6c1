/*
 * Serialized plan of ad positions: two lists of placement rules and a list of request groups. Each
 * is stored under a short field name and returned by its getter without copying.
 */
package app.ads;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.annotations.FieldName;

/** Ad insertion position plan */
public final class LayoutPlan extends CacheRecord {

    @FieldName("pk") @NotNull
    private List<PlacementRule> primaryItems;

    @FieldName("pl") @NotNull
    private List<PlacementRule> secondaryItems;

    /**
     * Each inner list is one group of requests.
     */
    @FieldName("pj") @NotNull
    private List<List<ReflectRequest>> groups;

    @NotNull
    public final List<PlacementRule> getPrimaryItems() {
        return this.primaryItems;
    }

    @NotNull
    public final List<PlacementRule> getSecondaryItems() {
        return this.secondaryItems;
    }

    @NotNull
    public final List<List<ReflectRequest>> getGroups() {
        return this.groups;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
