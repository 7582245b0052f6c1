package app.ads;

import app.annotations.FieldName;

/**
 * Win and loss counts of one rounded price of an ad unit (see PriceFloorTable): a price that won
 * often enough, over enough samples, is a reliable floor.
 */
public final class PriceBucket {
    /** Below this many results a bucket's ratio is not trusted yet. */
    public static final int MIN_SAMPLES = 10;

    @FieldName("p")
    private double price;

    @FieldName("i")
    private int impressions;

    @FieldName("l")
    private int losses;

    public PriceBucket(double price) {
        this.price = price;
    }

    public final double getPrice() {
        return price;
    }

    public final void recordImpression() {
        impressions++;
    }

    public final void recordLoss() {
        losses++;
    }

    /** Share of results at this price that were won (shown); 0.0 with no results. */
    public final double getRatio() {
        int total = impressions + losses;
        return total == 0 ? 0.0d : (double) impressions / total;
    }

    public final boolean hasEnoughSamples() {
        return impressions + losses >= MIN_SAMPLES;
    }

    /** Usable as a floor: enough results, and won at least as often as a floor needs (0.35). */
    public final boolean isAvailable() {
        return hasEnoughSamples() && getRatio() >= 0.35d;
    }
}
