// Stand-in for Google Mobile Ads' OnPaidEventListener (Google Mobile Ads, play-services-ads not served): told the paid value of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
