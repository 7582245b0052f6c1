/*
 * App-open slot whose showInterstitial wraps an AppOpenShowTask in safeShow. Unlike the
 * interstitial and rewarded slots, it does not consult AbTestHelper before showing.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdInfo;

import app.ads2.AnalyticsAdListener;

import adspec.AppOpenSpec;
import adspec.AdSpec;

import admodel.AdFormat;

public final class AppOpenAd2 extends AdSlot<AppOpenSpec> {

    @Override
    public final Object showInterstitial(Activity activity, String placementId, AdFormat position, AnalyticsAdListener listener) {
        return safeShow(activity, new AppOpenShowTask(
                this,
                activity,
                placementId,
                position,
                listener
        ));
    }
    public AppOpenAd2(AdInfo adInfo, String placementId, AdSpec adapter) {
        // The cast throws ClassCastException unless the spec is an AppOpenSpec.
        super(adInfo, placementId, (AppOpenSpec) adapter);
    }
}
