/*
 * Holds one ad source entry whose private fields are filled from the server configuration by the
 * key in each FieldName annotation. Only label, appKey, placement, adSourceId and price have
 * getters, so sdkName and instanceId cannot be read from outside the class.
 */
package app.ads;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

/**
 * Ad source entry as read from the server configuration.
 */
public final class AdSourceInfo {

    @FieldName("ck2a")
    private String adSourceId;

    @FieldName("imbe")
    private String label;

    @FieldName("nbxi")
    private String sdkName;

    @FieldName("edku")
    private String appKey;

    @FieldName("ugwy")
    private String instanceId;

    @FieldName("gcrh")
    private String placement;

    @FieldName("nl1c")
    private double price;

    public final String getLabel() {
        return label;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getPlacement() {
        return placement;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final double getPrice() {
        return price;
    }

    /**
     * Returns an empty string for every instance, so logging an entry shows none of its fields.
     */
    @NotNull
    @Override
    public String toString() {
        return "";
    }
}
