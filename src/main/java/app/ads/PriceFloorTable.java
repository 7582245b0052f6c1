/*
 * Keeps PriceBucket statistics per rounded price for one key and derives prices from them. The add
 * methods round with MediationUtils.roundPrice and record an event in the matching bucket, which
 * getBucket creates on first use. findFloorPrice walks prices highest first and takes the first
 * bucket whose ratio reaches 0.35, lifting it to the next price step when the bucket has enough
 * samples. findHighestReliablePrice takes the first price whose ratio reaches 0.7. Both return
 * 0.01 when no bucket qualifies, and every public method recreates the map if it is null.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotations.FieldName;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class PriceFloorTable {

    @FieldName("ESwJ0siF")
    private Map<Double, PriceBucket> buckets;

    @FieldName("MmHKH8XT")
    @NotNull
    private String key;

    public PriceFloorTable(@NotNull String str) {
        this.key = str;
        this.buckets = new HashMap<>();
    }

    /**
     * Returns the stored bucket or creates and stores one, returning null only when the map is
     * null. Keys match by exact Double equality, so callers pass rounded prices to share buckets.
     */
    public final PriceBucket getBucket(double d) {
        Map<Double, PriceBucket> map = this.buckets;
        if (map != null) {
            PriceBucket priceBucket;
            if (map.containsKey(d)) {
                priceBucket = map.get(d);
            } else {
                priceBucket = new PriceBucket(d);
                map.put(d, priceBucket);
            }
            return priceBucket;
        }
        return null;
    }

    public final double findFloorPrice() {
        if (this.buckets == null) {
            this.buckets = new HashMap<>();
        }
        Map<Double, PriceBucket> map = this.buckets;
        // Stays 0.01 unless the stepped price is at least 0.01.
        double floor = 0.01d;
        if (map != null) {
            ArrayList arrayList = new ArrayList<>(map.keySet());
            for (Number number : (List<Number>) CollectionsKt.sortedWith(arrayList, new DescendingDoubleComparator<>())) {
                double price = number.doubleValue();
                if (map.containsKey(price)) {
                    PriceBucket priceBucket = map.get(price);
                    // Buckets below 0.35 are skipped, and the first qualifying bucket decides the
                    // result; without enough samples, its own price is returned unchanged.
                    if (priceBucket != null && priceBucket.getRatio() >= 0.35d) {
                        if (priceBucket.hasEnoughSamples()) {
                            // round up to the next step of the price band
                            int step;
                            double rounded;
                            // The first band tests the rounded price, the others the raw one.
                            // Examples: 42 gives (int)(47/5)*5 = 45; 45 gives 50, since a price
                            // already on a step moves up a whole step; 9.0 gives 12; 6.3 gives 7;
                            // and 3.2 gives 0.5*(int)(3.7/0.5) = 3.5.
                            if (MediationUtils.roundPrice(price) >= 80.0d) {
                                step = 10;
                                rounded = (int) ((price + step) / step) * step;
                            } else if (price >= 40.0d) {
                                step = 5;
                                rounded = (int) ((price + step) / step) * step;
                            } else if (price >= 24.0d) {
                                step = 4;
                                rounded = (int) ((price + step) / step) * step;
                            } else if (!(price >= 9.0d)) {
                                if (price >= 5.0d) {
                                    rounded = (int) (1 + price);
                                } else {
                                    rounded = 0.5d * (int) ((price + 0.5d) / 0.5d);
                                }
                            } else {
                                step = 3;
                                rounded = (int) ((price + step) / step) * step;
                            }
                            if (!(rounded < 0.01d)) {
                                floor = rounded;
                            }
                            // If the stepped price already has a bucket that is null or not
                            // available, the unstepped price is returned; a stepped price with no
                            // bucket at all is accepted.
                            if (map.containsKey(floor)) {
                                PriceBucket nextBucket = map.get(floor);
                                if (nextBucket == null || !nextBucket.isAvailable()) {
                                    return price;
                                }
                            }
                            price = floor;
                        }
                        return price;
                    }
                }
            }
        }
        return 0.01d;
    }

    public final double findHighestReliablePrice() {
        if (this.buckets == null) {
            this.buckets = new HashMap<>();
        }
        Map<Double, PriceBucket> map = this.buckets;
        if (map != null) {
            ArrayList arrayList = new ArrayList<>(map.keySet());
            // Returns the first key, in the comparator's order, whose bucket ratio reaches 0.7.
            for (Number number : (List<Number>) CollectionsKt.sortedWith(arrayList, new DescendingPriceComparator<>())) {
                double dDoubleValue = number.doubleValue();
                if (map.containsKey(dDoubleValue)) {
                    PriceBucket priceBucket = map.get(dDoubleValue);
                    if (priceBucket != null && priceBucket.getRatio() >= 0.7d) {
                        return dDoubleValue;
                    }
                }
            }
        }
        return 0.01d;
    }

    /**
     * Records through recordImpression, the same bucket call that addImpression makes.
     */
    public final void addWin(double d) {
        if (this.buckets == null) {
            this.buckets = new HashMap<>();
        }
        if (this.buckets != null) {
            PriceBucket bucket = getBucket(MediationUtils.roundPrice(d));
            if (bucket != null) {
                bucket.recordImpression();
            }
        }
    }

    /**
     * Records a loss in the bucket of the rounded price, creating the bucket if needed.
     */
    public final void addLoss(double d) {
        if (this.buckets == null) {
            this.buckets = new HashMap<>();
        }
        if (this.buckets != null) {
            PriceBucket bucket = getBucket(MediationUtils.roundPrice(d));
            if (bucket != null) {
                bucket.recordLoss();
            }
        }
    }

    public final void addImpression(double d) {
        if (this.buckets == null) {
            this.buckets = new HashMap<>();
        }
        if (this.buckets != null) {
            PriceBucket bucket = getBucket(MediationUtils.roundPrice(d));
            if (bucket != null) {
                bucket.recordImpression();
            }
        }
    }
}
