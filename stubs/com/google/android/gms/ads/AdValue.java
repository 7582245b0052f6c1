// Stand-in for Google Mobile Ads' AdValue (Google Mobile Ads, play-services-ads not served): the paid value of an impression (the stand-in's ads earn nothing, so none is reported).
package com.google.android.gms.ads;

public class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
