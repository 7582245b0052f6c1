/*
 * An immutable bid price, label and callback, read through the public fields or through two getter
 * aliases.
 */
package app.ads;

public final class AdValueHolder {
    public final double value;

    public final String label;

    public final AdCallback2 listener;

    /** The bidding code's names for [listener] and [value]. */
    public AdCallback2 getCallback() {
        return listener;
    }

    public double getPrice() {
        return value;
    }

    /**
     * With no arguments the price is 0.0 and the label and callback are null.
     */
    public AdValueHolder() {
        this(0.0d, null, null);
    }

    public AdValueHolder(double value, String label, AdCallback2 listener) {
        this.value = value;
        this.label = label;
        this.listener = listener;
    }
}
