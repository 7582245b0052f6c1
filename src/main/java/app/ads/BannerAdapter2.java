/*
 * Builds and runs a banner strategy for one ad, then decides when that banner should be torn down.
 * loadWithParams chooses a BannerAdapterBase subclass from adInfo.type, passes it an
 * AdListenerProxy around this controller, adds "type_banner" to the caller's params and starts the
 * load. isExpired and destroy share the strategy field, so loadWithParams must run first; before
 * that, isExpired destroys at once.
 */
package app.ads;

import app.ads.model.AdInfo;

import java.util.HashMap;

/**
 * Banner controller that picks a [BannerAdapterBase] implementation by the ad's network type.
 */
public final class BannerAdapter2 extends BaseAdController {

    /**
     * Null until loadWithParams runs and again after destroy; isExpired and destroy both check for
     * null.
     */
    public BannerAdapterBase strategy;

    @Override
    public final void loadWithParams(HashMap params) {
        AdInfo adInfo = this.adInfo;
        AdListenerProxy adapterConfig = new AdListenerProxy(this, 1);
        BannerAdapterBase strategy = null;
        // Types 11, 20 and any type without its own case fall through to BannerAdAdapter, so an
        // unknown type still loads.
        switch (adInfo.type) {
            case 4: {
                // Its unit, placement and percentage fields are reset to empty text and -1 before
                // load.
                BannerAdController2 adapter = new BannerAdController2(adapterConfig, 0);
                adapter.adUnit = "";
                adapter.percent = -1.0d;
                adapter.percentText = "";
                adapter.defaultPercent = -1.0d;
                adapter.placement = "";
                strategy = adapter;
                break;
            }
            case 6: {
                strategy = new BannerAdController(adapterConfig, 0);
                break;
            }
            case 22: {
                TradPlusBannerAd adapter = new TradPlusBannerAd(adapterConfig, 0);
                adapter.width = 50f;
                adapter.placementId = "";
                adapter.extra = "";
                strategy = adapter;
                break;
            }
            case 26: {
                BannerAdSlot adapter = new BannerAdSlot(adapterConfig, 0);
                adapter.placementId = "";
                adapter.extraData = "";
                strategy = adapter;
                break;
            }
            case 11:
            case 20:
            default: {
                strategy = new BannerAdAdapter(adapterConfig, 0);
                break;
            }
        }
        // Stored before load so that isExpired or destroy can reach the strategy even if load
        // calls back at once.
        this.strategy = strategy;
        params.put("type_banner", adInfo.format);
        String adKey = adInfo.id;
        // The ad's shouldRefresh flag is passed as load's second argument.
        boolean collectMetrics = adInfo.shouldRefresh;
        strategy.load(adKey, collectMetrics, params);
    }

    @Override
    public final boolean isExpired() {
        // When the base class reports expiry, the strategy gets onClosed before it is released
        // below.
        boolean status = super.isExpired();
        if (status) {
            BannerAdapterBase strategy = this.strategy;
            if (strategy != null) {
                strategy.onClosed();
            }
        }

        // Kept only if not expired and a strategy exists that is not showing. Not expired with no
        // strategy is still destroyed, so the result is true.
        boolean shouldDestroy = true;
        if (!status) {
            BannerAdapterBase strategy = this.strategy;
            if (strategy != null && !strategy.isShowing()) {
                shouldDestroy = false;
            }
        }

        if (shouldDestroy) {
            destroy();
        }
        return shouldDestroy;
    }

    @Override
    public final void destroy() {
        BannerAdapterBase adapter = strategy;
        if (adapter != null) {
            adapter.release();
        }
        strategy = null;
        // Clearing listener as well as strategy stops further callbacks, and a second call does
        // nothing because strategy is already null.
        listener = null;
    }

    public BannerAdapter2(AdInfo adInfo, double netPriceTgt, AdCallback callback) {
        super(adInfo, netPriceTgt, callback);
    }
}
