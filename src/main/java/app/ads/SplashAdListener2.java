/*
 * Handles Anythink splash callbacks for a SplashController. On load it works out a price and
 * reports it, then rejects the load if the placement is already pending or the ext info matches
 * AdMob. Otherwise it marks the owner's placement pending, records ecpm and network step, signals
 * loaded and launches ReportImpressionCoroutine on GlobalScope. Timeout and no-ad report a zero
 * price, and show, click and dismiss events are forwarded to the owner.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.lang.reflect.Field;

public final class SplashAdListener2 implements ATSplashExListener {

    public final SplashController owner;
    public final String placementId;

    public SplashAdListener2(SplashController splashController, String placementId) {
        owner = splashController;
        this.placementId = placementId;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        ATSplashAd atSplashAd = owner.splashAd;
        // When the splash ad or its status is missing, atAdInfo stays null, price stays 0 and the
        // load ends as failure code 2, unless the pending check fails it first.
        ATAdStatusInfo statusInfo = atSplashAd != null ? atSplashAd.checkAdStatus() : null;
        ATAdInfo atAdInfo = statusInfo != null ? statusInfo.getATTopAdInfo() : null;
        double price = 0.0;
        double bidPrice = 0.0;
        if (atAdInfo != null) {
            price = atAdInfo.getEcpm();
            int mappedId = AdPriceUtils2.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
            if (mappedId == 4) {
                double reportPrice = 0.0;
                // read the bid price kept in the AdMob adapter's unit group info
                try {
                    // Private fields are read by reflection, and any failure is printed and leaves
                    // reportPrice at 0.
                    Field adapterField = atAdInfo.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object adapter = adapterField.get(atAdInfo);
                    if (adapter instanceof AdmobATSplashAdapter) {
                        bt adUnitGroupInfo = ((AdmobATSplashAdapter) adapter).getUnitGroupInfo();
                        if (adUnitGroupInfo != null) {
                            Field priceField = adUnitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            reportPrice = priceField.getDouble(adUnitGroupInfo);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The price falls back in order: the reflected price, then the owner's ecpm, then
                // searchPriceThreshold between 10.5 and 100.5; for example, a reflected 0 and an
                // owner ecpm of 3.2 give 3.2.
                if (reportPrice > 0.0) {
                    price = reportPrice;
                } else if (owner.ecpm > 0.0) {
                    price = owner.ecpm;
                } else {
                    price = AdPriceUtils2.searchPriceThreshold(atAdInfo.getPlacementId(), 10.5D, 100.5D);
                }
                // bidPrice is set only in this mapped-id-4 branch and stays 0 otherwise.
                bidPrice = price;
            }
        }
        // The price is reported before the duplicate and AdMob checks, so a rejected load still
        // reports it.
        owner.onPriceReady(price);
        AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(26);
        if (provider instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer inter = (AnythinkSdkInitializer) provider;
            // A placement already in pendingKeys fails with -10009 and skips all later steps.
            if (inter.pendingKeys.contains(placementId)) {
                owner.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }

        if (atAdInfo != null) {
            // An AdMob match in the ext info reports a bid error with the owner's extra value and
            // fails with code 3.
            if (AdPriceUtils2.isAdmobNetwork(atAdInfo.getExtInfoMap())) {
                owner.onBidError(owner.extraValue);
                owner.onLoadFailed(3, "load failed custom");
                return;
            }

            AdapterInitializer registered = AdProviderRegistry.INSTANCE.getProvider(26);
            if (registered instanceof AnythinkSdkInitializer) {
                AnythinkSdkInitializer inter = (AnythinkSdkInitializer) registered;
                inter.pendingKeys.add(owner.placementId);
            }

            if (atAdInfo.getNetworkFirmId() == 2) {
                // For raw firm id 2 the ecpm is bidPrice, which is nonzero only when the mapped id
                // was 4.
                owner.setEcpm(bidPrice);
            } else {
                owner.setEcpm(atAdInfo.getEcpm());
            }
            owner.onStep(AdPriceUtils2.mapNetworkFirmId(atAdInfo.getNetworkFirmId()));
            owner.onLoaded();
            ATSplashAd interAd = owner.splashAd;
            if (interAd != null) {
                Object launchResult;
                int code = AdPriceUtils2.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                try {
                    Result.Companion companion = Result.Companion;
                    // A failure to launch the coroutine is caught into a Result.Failure, so
                    // onAdLoaded still returns normally.
                    launchResult = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ReportImpressionCoroutine(interAd, AdFormat.TYPE_OPEN, owner.extraValue, code, null));
                } catch (Throwable t) {
                    Result.Companion companion2 = Result.Companion;
                    launchResult = new Result.Failure(t);
                }
            }
        } else {
            owner.onLoadFailed(2, "load failed");
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // A timeout reports a zero price to the owner and no failure code.
        AdListenerProxy.notifyZeroPrice(owner);
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        owner.notifyFinished();
        owner.onStep(AdPriceUtils2.toAdPrice(entity));
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        owner.notifyClicked();
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo splashAdExtraInfo) {
        View splashView = owner.container;
        if (splashView != null) {
            // The splash container is hidden before the owner is told the ad closed.
            splashView.setVisibility(View.GONE);
        }
        owner.onClosed();
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo info) {
    }

    @Override
    public void onNoAdError(AdError error) {
        AdListenerProxy.notifyZeroPrice(owner);

        int code = 100;
        try {
            // The code stays 100 when the error is null or its code is not numeric; for example,
            // "4001" gives 4001 and "abc" gives 100.
            code = error != null ? Integer.parseInt(error.getCode()) : 100;
        } catch (Exception ignored) {

        }
        owner.onLoadFailed(code, error != null ? error.getDesc() : null);
    }
}
