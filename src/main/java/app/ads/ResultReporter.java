/*
 * Reports the outcome of an ad source by prefetching URLs. onAdRequest fires the source's
 * placement and label URLs, turned into bid and win tokens when a provider is registered for the
 * ad's network type. onBidResult fires the app-key URL, or a loss token built from it and a
 * competing price when a provider exists. Empty strings and empty tokens are skipped at each step.
 */
package app.ads;

import android.text.TextUtils;

import app.ads.model.AdInfo;

/**
 * Fires the tracking URLs of an ad source, resolved through the token
 * provider of the ad's network when one is registered.
 */
public final class ResultReporter implements AdCallback2 {

    /**
     * Cast to AdSourceInfo in both callbacks, so it must be one.
     */
    public final Object source;

    public ResultReporter(Object sourceInfo) {
        this.source    = sourceInfo;
    }

    @Override
    public void onAdRequest(AdInfo adInfo) {
        AdSourceInfo sourceInfo = (AdSourceInfo) this.source;
        String placement = sourceInfo.getPlacement();
        // Null getters are treated as empty, so the length checks below skip them instead of
        // throwing.
        if (placement == null) {
            placement = "";
        }

        String label = sourceInfo.getLabel();
        if (label == null) {
            label = "";
        }

        if (adInfo == null) {
            // no ad info: fire the raw URLs
            if (placement.length() > 0) {
                PrefetchHelper.prefetchUrl(placement);
            }

            if (label.length() > 0) {
                PrefetchHelper.prefetchUrl(label);
            }
            return;
        }

        BiddingTokenProvider adapter = AdProviderRegistry.INSTANCE.getProvider(adInfo.type);
        if (adapter == null) {
            // no adapter: fire the raw URLs
            if (placement.length() > 0) {
                PrefetchHelper.prefetchUrl(placement);
            }

            if (label.length() > 0) {
                PrefetchHelper.prefetchUrl(label);
            }
            return;
        }

        // The placement URL goes through buildBidToken with the ad's price; an empty token is not
        // fetched.
        if (placement.length() > 0) {
            String priorityBidUrl = adapter.buildBidToken(adInfo.price, placement);
            if (priorityBidUrl.length() > 0) {
                PrefetchHelper.prefetchUrl(priorityBidUrl);
            }
        }

        if (label.length() > 0) {
            // The label goes through buildWinToken with the same price.
            String priorityBidUrl = adapter.buildWinToken(adInfo.price, label);
            if (priorityBidUrl.length() > 0) {
                PrefetchHelper.prefetchUrl(priorityBidUrl);
            }
        }
    }


    @Override
    public void onBidResult(AdInfo newAdInfo, AdInfo oldAdInfo, LossReason lossReason) {
        AdSourceInfo sourceInfo = (AdSourceInfo) this.source;
        // Nothing is sent when the source has no app key.
        if (TextUtils.isEmpty(sourceInfo.getAppKey())) {
            return;
        }

        if (newAdInfo == null) {
            PrefetchHelper.prefetchUrl(sourceInfo.getAppKey());
            return;
        }

        BiddingTokenProvider adapter =
                AdProviderRegistry.INSTANCE.getProvider(newAdInfo.type);
        if (adapter == null) {
            PrefetchHelper.prefetchUrl(sourceInfo.getAppKey());
            return;
        }

        // without a competing ad the reported price is slightly above our own
        double finalLostPrice;
        // For example, a new price of 1.5 with no old ad reports 1.7; with an old ad priced 2.0 it
        // reports 2.0.
        if (oldAdInfo != null) {
            finalLostPrice = oldAdInfo.price;
        } else {
            finalLostPrice = newAdInfo.price + 0.2;
        }

        String finalLossUrl = adapter.buildLossToken(sourceInfo.getAppKey(), finalLostPrice, lossReason);
        if (finalLossUrl.length() > 0) {
            PrefetchHelper.prefetchUrl(finalLossUrl);
        }
    }
}
