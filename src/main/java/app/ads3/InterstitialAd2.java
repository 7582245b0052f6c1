/*
 * Interstitial slot whose showInterstitial returns null when AbTestHelper disables ads. Otherwise
 * it runs an InterstitialShowTask through safeShow with the caller's placement string, listener
 * and position.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdInfo;

import app.ads2.AnalyticsAdListener;
import app.tracking.AbTestHelper;

import adspec.AdSpec;
import adspec.InterstitialSpec;

import admodel.AdFormat;

public final class InterstitialAd2 extends AdSlot<InterstitialSpec> {

    @Override
    public final Object showInterstitial(Activity activity, String str, AdFormat position, AnalyticsAdListener listener) {
        if (!AbTestHelper.isAdShowEnabled())return null;

        return safeShow(activity, new InterstitialShowTask(
                this,
                str,
                listener,
                activity,
                position
        ));
    }
    public InterstitialAd2(AdInfo adInfo, String placementId, AdSpec adapter) {
        // The cast throws ClassCastException unless the spec is an InterstitialSpec.
        super(adInfo, placementId, (InterstitialSpec) adapter);
    }
}
