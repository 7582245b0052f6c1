/*
 * Config response model whose three fields are filled through FieldName keys rather than their
 * Java names; only the item list is exposed, and toString always returns an empty string.
 */
package app.ads;

import java.util.List;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

public final class ConfigResponse2 {

    @Override
    @NotNull
    public final String toString() {
        return "";
    }

    @FieldName("ck21")
    private int code;
    @FieldName("mt7n")
    private int version;
    @FieldName("ukwl")
    private List<BidItem> items;

    public final List<BidItem> getItems() {
        return items;
    }

}
