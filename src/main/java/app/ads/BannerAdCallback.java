/*
 * Relays banner events from the AnyThink SDK to one BannerAdSlot and turns SDK objects into the
 * slot's price, network and failure callbacks. Most of the work happens in onBannerLoaded. It
 * reads the top-ranked ad's eCPM from the slot's ATBannerView and may fall back through several
 * price sources. It rejects a load whose key is already in the shared pendingKeys set of the
 * AnythinkSdkInitializer; otherwise it adds the slot's key to that set, notifies the slot and
 * launches an impression report coroutine. Show and auto-refresh events share one path, and a
 * failure clears the slot's cache entry before a numeric code is reported.
 */
package app.ads;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.admob.AdmobATBannerAdapter;

import java.lang.reflect.Field;

import dravovex.AdErrorCode;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class BannerAdCallback implements ATBannerExListener {
    /**
     * Receives every forwarded event; onBannerLoaded also reads its bannerView, ecpm, placementId
     * and extraData.
     */
    public final BannerAdSlot slot;
    /**
     * This is the key looked up in pendingKeys, but the key later added to that set is
     * slot.placementId, so the two must be equal for the duplicate check to catch a second load.
     */
    public final String placementId;

    public BannerAdCallback(BannerAdSlot slot, String placementId) {
        this.slot = slot;
        this.placementId = placementId;
    }

    /**
     * Auto-refresh failures are dropped and the slot is left unchanged.
     */
    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    /**
     * Works the same as onBannerShow: a refreshed banner counts as a newly shown ad, and its
     * network code is reported again through toAdPrice.
     */
    @Override
    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
        BannerAdSlot controller = this.slot;
        controller.onAdShown();
        controller.onNetworkResolved(AdPriceUtils2.toAdPrice(aTAdInfo));
    }

    @Override
    public final void onBannerClicked(ATAdInfo aTAdInfo) {
        this.slot.onAdClicked();
    }

    @Override
    public final void onBannerClose(ATAdInfo aTAdInfo) {
        this.slot.onAdClosed();
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        BannerAdSlot controller = this.slot;
        // The slot leaves the cache before the failure is reported to it.
        controller.removeFromCache();
        // Code 100 is kept when adError or its code is null or the code is not an integer; for
        // example "4001" gives 4001 and "abc" gives 100.
        int code = 100;
        if (adError != null) {
            try {
                String codeText = adError.getCode();
                if (codeText != null) {
                    code = Integer.parseInt(codeText);
                }
            } catch (Exception e) {
                // a non-numeric code keeps the default
            }
        }
        controller.onAdFailed(code, adError != null ? adError.getDesc() : null);
    }

    @Override
    public final void onBannerLoaded() {
        BannerAdSlot bannerAdSlot = this.slot;
        ATBannerView aTBannerView = bannerAdSlot.bannerView;
        ATAdStatusInfo statusInfo;
        ATAdInfo topAdInfo;
        // Without a view or status info, topAdInfo stays null and the method ends in onAdFailed(2,
        // "load failed").
        if (aTBannerView != null && (statusInfo = aTBannerView.checkAdStatus()) != null) {
            topAdInfo = statusInfo.getATTopAdInfo();
        } else {
            topAdInfo = null;
        }
        // d is the price given to onPriceUpdated; reportedPrice reaches onPriceReported only when
        // the raw network firm id is 2.
        double d = 0.0d;
        double reportedPrice;
        if (topAdInfo != null) {
            d = topAdInfo.getEcpm();
            // When the mapped network code is not 4, d keeps the SDK eCPM and reportedPrice is 0.
            if (AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()) != 4) {
                reportedPrice = 0.0d;
            } else {
                // the AdMob price is read from the adapter's unit group info by reflection
                try {
                    // A private field of the ad info leads to the AdMob adapter, and a double
                    // field of that adapter's unit group info holds the price; a missing field or
                    // a changed type throws, is caught, and gives 0.
                    Field declaredField = topAdInfo.getClass().getDeclaredField("a");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(topAdInfo);
                    if (obj instanceof AdmobATBannerAdapter) {
                        Object unitGroupInfo = ((AdmobATBannerAdapter) obj).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field declaredField2 = unitGroupInfo.getClass().getDeclaredField("M");
                            declaredField2.setAccessible(true);
                            d = declaredField2.getDouble(unitGroupInfo);
                        } else {
                            d = 0.0d;
                        }
                    } else {
                        d = 0.0d;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    d = 0.0d;
                }
                // If the reflected price is zero, negative or NaN (the !(d > 0) form catches NaN
                // too), the slot's stored ecpm is used next, and then searchPriceThreshold with
                // the bounds 2.5 and 20.5.
                if (!(d > 0.0d)) {
                    d = bannerAdSlot.ecpm;
                    if (!(d > 0.0d)) {
                        d = AdPriceUtils2.searchPriceThreshold(topAdInfo.getPlacementId(), 2.5d, 20.5d);
                    }
                }
                reportedPrice = d;
            }
        } else {
            reportedPrice = d;
        }
        // The price is updated before the duplicate check, so a load that is then rejected still
        // changes the slot's price.
        bannerAdSlot.onPriceUpdated(d);
        AdProviderRegistry adProviderFactory2 = AdProviderRegistry.INSTANCE;
        AdapterInitializer adSdk2 = adProviderFactory2.getProvider(26);
        if (adSdk2 instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer anythinkSdkInitializer = (AnythinkSdkInitializer) adSdk2;
            String key = this.placementId;
            // A key that is already pending makes the load fail with -10009, and nothing more is
            // reported for it.
            if (anythinkSdkInitializer.pendingKeys.contains(key)) {
                AdErrorCode[] codes = AdErrorCode.values();
                bannerAdSlot.onAdFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        if (topAdInfo != null) {
            // A load whose extra info marks the AdMob network becomes a bid error plus failure
            // code 3; this happens before the key is added, so the key does not enter pendingKeys.
            if (AdPriceUtils2.isAdmobNetwork(topAdInfo.getExtInfoMap())) {
                bannerAdSlot.onBidError(null);
                bannerAdSlot.onAdFailed(3, "load failed custom");
                return;
            }
            AdapterInitializer adSdk22 = adProviderFactory2.getProvider(26);
            if (adSdk22 instanceof AnythinkSdkInitializer) {
                AnythinkSdkInitializer anythinkSdkInitializer = (AnythinkSdkInitializer) adSdk22;
                String loadedKey = bannerAdSlot.placementId;
                anythinkSdkInitializer.pendingKeys.add(loadedKey);
            }
            // Firm id 2 reports the price resolved above; every other firm reports the raw SDK
            // eCPM.
            if (topAdInfo.getNetworkFirmId() == 2) {
                bannerAdSlot.onPriceReported(reportedPrice);
            } else {
                bannerAdSlot.onPriceReported(topAdInfo.getEcpm());
            }
            bannerAdSlot.onNetworkResolved(AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()));
            // Price and network are already set on the slot when notifyLoaded runs.
            bannerAdSlot.notifyLoaded();
            ATBannerView loadedView = bannerAdSlot.bannerView;
            if (loadedView != null) {
                int network = AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
                AdFormat adFormat = AdFormat.TYPE_BANNER;
                String str = bannerAdSlot.extraData;
                Object launched;
                // The impression report runs on GlobalScope, beyond this callback's lifetime; a
                // failure to launch is wrapped in a Result.Failure and goes no further.
                try {
                    Result.Companion companion = Result.Companion;
                    launched = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportImpressionCoroutine(loadedView, adFormat, str, network, null));
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    launched = new Result.Failure(th);
                }
            }
        } else {
            // With no top ad info the load cannot be priced, so it is reported as failure code 2.
            bannerAdSlot.onAdFailed(2, "load failed");
        }
    }

    @Override
    public final void onBannerShow(ATAdInfo aTAdInfo) {
        BannerAdSlot controller = this.slot;
        controller.onAdShown();
        controller.onNetworkResolved(AdPriceUtils2.toAdPrice(aTAdInfo));
    }

    @Override
    public final void onDeeplinkCallback(boolean z, ATAdInfo aTAdInfo, boolean z2) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }
}
