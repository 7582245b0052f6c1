/*
 * Plain data model for an ad configuration, filled by a deserializer that matches each field by
 * its @FieldName key rather than its Java name. AdConfig wraps an AdResponse. The AdResponse holds
 * a default AdWeight, a list of AdLayer entries that each carry per-source AdSettings, and a list
 * of AdGroup entries. Field initializers give the starting values each object has before any key
 * is applied.
 */
package app.ads;

import app.annotations.FieldName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdConfig {

    @FieldName("kdi7")
    private int version;

    @FieldName("kh1m")
    private AdResponse payload;

    @FieldName("mt7n")
    private boolean enabled = true;

    public final AdResponse getPayload() {
        return payload;
    }

    public static final class AdSettings {

        @FieldName("rblv")
        @NotNull
        private String label = "";

        /**
         * Shares the key v2v9 and the starting value of 4 with AdGroup.sortOrder.
         */
        @FieldName("v2v9")
        private int batchSize = 4;

        @FieldName("i7v8")
        private int priority;

        @FieldName("ryar")
        private double weight;

        @FieldName("mfab")
        private long expiryMillis;

        @FieldName("udem")
        private int maxRetries;

        @FieldName("po0v")
        private int retryDelay;

        @NotNull
        public final String getLabel() {
            return label;
        }

        public final int getBatchSize() {
            return batchSize;
        }

        public final int getPriority() {
            return priority;
        }

        public final double getWeight() {
            return weight;
        }

        public final long getExpiryMillis() {
            return expiryMillis;
        }

        public final int getMaxRetries() {
            return maxRetries;
        }

        public final int getRetryDelay() {
            return retryDelay;
        }
    }

    public static final class AdGroup {

        @FieldName("v3xl")
        @NotNull
        private String name = "";

        /**
         * Same key and starting value as AdSettings.batchSize.
         */
        @FieldName("v2v9")
        private int sortOrder = 4;

        public final int getSortOrder() {
            return sortOrder;
        }

        @NotNull
        public final String getName() {
            return name;
        }
    }

    public static final class AdResponse {

        @FieldName("qv0u")
        private AdWeight defaults;

        @FieldName("ezqh")
        private List<AdLayer> groups;

        @FieldName("a7p0")
        private List<AdGroup> layers;

        /**
         * Returns the field named layers (key a7p0, AdGroup entries). The field named groups (key
         * ezqh, AdLayer entries) is exposed through getLayers instead, so the getter name, not the
         * field name, matches the element type.
         */
        public final List<AdGroup> getGroups() {
            return layers;
        }

        public final List<AdLayer> getLayers() {
            return groups;
        }

        public final AdWeight getDefaults() {
            return defaults;
        }
    }

    public static final class AdLayer {

        /**
         * Both bounds start at 2, so unless the payload sets them, minCount equals maxCount.
         */
        @FieldName("c6s7")
        private int minCount = 2;

        @FieldName("iv2s")
        private int maxCount = 2;

        @FieldName("mqg4")
        private List<AdSettings> settings;

        @FieldName("xfk3")
        @NotNull
        private String tag = "";

        @FieldName("xun1")
        private int limit;

        public final int getMinCount() {
            return minCount;
        }

        public final List<AdSettings> getSettings() {
            return settings;
        }

        public final int getMaxCount() {
            return maxCount;
        }

        @NotNull
        public final String getTag() {
            return tag;
        }

        public final int getLimit() {
            return limit;
        }
    }

    public static final class AdWeight {

        /**
         * Starts at 1.0 rather than the zero default of a double field.
         */
        @FieldName("x3og")
        private double ratio = 1.0d;

        public final double getRatio() {
            return ratio;
        }
    }
}
