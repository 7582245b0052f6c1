/*
 * Rewarded slot whose showInterstitial returns null when AbTestHelper disables ads. Otherwise it
 * runs a RewardedShowTask through safeShow with the caller's placement, callback and position.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdInfo;

import app.ads2.AnalyticsAdListener;
import app.tracking.AbTestHelper;

import adspec.AdSpec;
import adspec.RewardedSpec;

import admodel.AdFormat;

public final class RewardedAd2 extends AdSlot<RewardedSpec> {
    @Override
    public final Object showInterstitial(Activity activity, String placementId, AdFormat position, AnalyticsAdListener listener) {
        if (!AbTestHelper.isAdShowEnabled())return null;
        return safeShow(activity, new RewardedShowTask(
                this,
                placementId,
                listener,
                activity,
                position
        ));
    }
    public RewardedAd2(AdInfo adInfo, String placementId, AdSpec adapter) {
        // The cast throws ClassCastException unless the spec is a RewardedSpec.
        super(adInfo, placementId, (RewardedSpec) adapter);
    }
}
