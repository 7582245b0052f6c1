package adcallback;

import admodel.AdError2;
import admodel.AdImpressionData;

/**
 * What a loaded ad tells the one waiting for it (AdRevenueListener): it is loaded, it was shown or
 * failed to show, clicked, earned revenue, closed, or rewarded the user.
 */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdShowFailed(AdError2 error);

    void onAdClicked(AdImpressionData impression);

    void onAdShown();

    void onAdRevenue(double revenue, AdImpressionData impression);

    void onAdClose();

    void onAdReward();
}
