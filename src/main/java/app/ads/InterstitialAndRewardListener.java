/*
 * Receives TopOn interstitial and rewarded callbacks for one adapter and forwards them to it.
 * Interstitial callbacks cast owner to AnythinkInterstitialAdapter and rewarded ones cast it to
 * RewardVideoAdapter, so an instance works only for the format its owner matches. On load it
 * settles a price, refuses a repeat whose key is already pending in the TopOn provider, and
 * refuses ads flagged by isAdmobNetwork. Otherwise it records the unit, reports revenue and
 * success, and launches ReportImpressionCoroutine in GlobalScope. Failure callbacks parse the
 * SDK's string error code, falling back to 100.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.admob.AdmobATInterstitialAdapter;
import com.anythink.network.admob.AdmobATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.lang.reflect.Field;

/**
 * Handles TopOn interstitial and rewarded events for an adapter.
 */
public final class InterstitialAndRewardListener implements ATInterstitialListener, ATRewardVideoListener {

    /**
     * The adapter whose callbacks this instance forwards; typed Object, so the cast in each
     * callback decides which adapter type is expected.
     */
    public final Object owner;

    /**
     * Compared against the TopOn provider's pendingKeys when an ad loads, to detect a repeated
     * load.
     */
    public final Object key;

    public InterstitialAndRewardListener(AdAdapterBase owner, String key) {
        super();
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo info) {
        ((AnythinkInterstitialAdapter) owner).onAdOpened();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo info) {
        ((AnythinkInterstitialAdapter) owner).onAdCompleted();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError error) {
        AdAdapterBase adapter = (AnythinkInterstitialAdapter) owner;
        // The zero-price notice goes out before onLoadFailed. The code is parsed as an int, so
        // "3001" becomes 3001, while a null error, a null code or text like "abc" all leave 100.
        AdAdapterBase.notifyZeroPrice(adapter);
        int errorCode = 100;
        if (error != null) {
            String code = error.getCode();
            if (code != null) {
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Exception e) {
                    errorCode = 100;
                }
            }
        }

        // A null error yields a null description, so onLoadFailed receives null messages in that
        // case.
        adapter.onLoadFailed(errorCode, error != null ? error.getDesc() : null);
    }

    @Override
    public void onInterstitialAdLoaded() {
        AnythinkInterstitialAdapter adapter = (AnythinkInterstitialAdapter) owner;
        ATInterstitial interstitial = adapter.interstitial;
        ATAdStatusInfo statusInfo;
        ATAdInfo topAdInfo;
        // With no interstitial yet or a null status, topAdInfo stays null; after the pending-key
        // check this ends in failure code 2.
        if (interstitial != null && (statusInfo = interstitial.checkAdStatus()) != null) {
            topAdInfo = statusInfo.getATTopAdInfo();
        } else {
            topAdInfo = null;
        }

        // ecpm starts from the SDK's top-ad value. admobEcpm stays 0.0 unless the mapped network
        // id is 4, in which case it takes the refined price computed below.
        double ecpm = 0.0D;
        double admobEcpm;
        if (topAdInfo != null) {
            ecpm = topAdInfo.getEcpm();
            if (AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()) != 4) {
                admobEcpm = 0.0D;
            } else {
                // the AdMob price is read from the SDK's private unit group info
                try {
                    // Reads the private field "a" of the ad info and, for an AdMob interstitial
                    // adapter, the double field "M" of its unit group info. Any reflection error,
                    // a missing unit group or another adapter type sets ecpm to 0.0, so the
                    // fallbacks below take over.
                    Field adapterField = topAdInfo.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object networkAdapter = adapterField.get(topAdInfo);
                    if (networkAdapter instanceof AdmobATInterstitialAdapter) {
                        bt unitGroupInfo = ((AdmobATInterstitialAdapter) networkAdapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            ecpm = priceField.getDouble(unitGroupInfo);
                        } else {
                            ecpm = 0.0D;
                        }
                    } else {
                        ecpm = 0.0D;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ecpm = 0.0D;
                }

                // For a price that is not positive (NaN included), the fallback order is the
                // adapter's own ecpm, then searchPriceThreshold on the placement id with bounds
                // 10.5 and 100.5. For example, if reflection gives 0.0 and adapter.ecpm is 2.4,
                // then 2.4 is used.
                if (!(ecpm > 0.0D)) {
                    ecpm = adapter.ecpm;
                    if (!(ecpm > 0.0D)) {
                        ecpm = AdPriceUtils2.searchPriceThreshold(topAdInfo.getPlacementId(), 10.5D, 100.5D);
                    }
                }

                admobEcpm = ecpm;
            }
        } else {
            admobEcpm = ecpm;
        }

        // The price is passed on even when the load is about to be refused as a repeat or a
        // failure.
        adapter.onPriceUpdated(ecpm);
        AdProviderRegistry registry = AdProviderRegistry.INSTANCE;
        AdapterInitializer provider = registry.getProvider(26);
        // If this listener's key is already pending in the provider registered under 26, the load
        // fails with -10009 and nothing else is reported. A repeat is caught only when the key
        // equals a unit id stored by an earlier load.
        if (provider instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer topOnProvider = (AnythinkSdkInitializer) provider;
            if (topOnProvider.pendingKeys.contains((String) this.key)) {
                adapter.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }

        if (topAdInfo != null) {
            // Ads for which isAdmobNetwork returns true on the ext info map are refused:
            // onBidError gets the adapter's payload, and the load fails with code 3.
            if (AdPriceUtils2.isAdmobNetwork(topAdInfo.getExtInfoMap())) {
                adapter.onBidError(adapter.payload);
                adapter.onLoadFailed(3, "load failed custom");
                return;
            }

            AdapterInitializer currentProvider = registry.getProvider(26);
            if (currentProvider instanceof AnythinkSdkInitializer) {
                AnythinkSdkInitializer topOnProvider = (AnythinkSdkInitializer) currentProvider;
                String unitId = adapter.unitId;
                // Recording the unit id here makes a later load whose key equals it fail the
                // duplicate check above.
                topOnProvider.pendingKeys.add(unitId);
            }

            // Revenue uses admobEcpm only when the raw firm id is 2, and otherwise the SDK's
            // top-ad ecpm. admobEcpm holds the refined price only if that id maps to 4; otherwise
            // it is 0.0.
            if (topAdInfo.getNetworkFirmId() == 2) {
                adapter.onRevenue(admobEcpm);
            } else {
                adapter.onRevenue(topAdInfo.getEcpm());
            }

            // onStep receives the mapped network id, then notifyDone signals a successful load.
            adapter.onStep(AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()));
            adapter.notifyDone();
            ATInterstitial loadedAd = adapter.interstitial;
            if (loadedAd != null) {
                int networkId = AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
                AdFormat adType = AdFormat.TYPE_INTER;
                String payload = adapter.payload;
                Object launchResult;
                try {
                    // The report runs as a GlobalScope coroutine rather than inside this callback.
                    // A throw from launch itself is caught and kept only in a local
                    // Result.Failure, leaving the load outcome unchanged.
                    launchResult = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportImpressionCoroutine(loadedAd, adType, payload, networkId, null));
                } catch (Throwable e) {
                    launchResult = new Result.Failure(e);
                }
            }
        } else {
            adapter.onLoadFailed(2, "load failed");
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo info) {
        // notifyFinished comes first, then onStep gets the value toAdPrice derives from the shown
        // ad's info.
        AdAdapterBase adapter = (AnythinkInterstitialAdapter) owner;
        adapter.notifyFinished();
        adapter.onStep(AdPriceUtils2.toAdPrice(info));
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo info) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError error) {
        // Playback errors use the same code parsing as load failures, but they go to onAdFailed
        // rather than onLoadFailed and skip the zero-price notice.
        int errorCode = 100;
        if (error != null) {
            String code = error.getCode();
            if (code != null) {
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Exception e) {
                    errorCode = 100;
                }
            }
        }

        String message = error != null ? error.getDesc() : null;
        ((AnythinkInterstitialAdapter) owner).onAdFailed(errorCode, message);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo info) {
    }

    @Override
    public void onReward(ATAdInfo info) {
        // A reward is forwarded as onPriceReported(1) to the adapter's render listener, if one is
        // set.
        AdEventListener listener = (AdEventListener) ((RewardVideoAdapter) owner).renderAdListener;
        if (listener != null) {
            listener.onPriceReported(1);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        ((RewardVideoAdapter) owner).onAdCompleted();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError error) {
        // Same failure path as for interstitials: the zero-price notice, then the parsed code or
        // 100.
        AdAdapterBase adapter = (RewardVideoAdapter) owner;
        AdAdapterBase.notifyZeroPrice(adapter);
        int errorCode = 100;
        if (error != null) {
            String code = error.getCode();
            if (code != null) {
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Exception e) {
                    errorCode = 100;
                }
            }
        }

        adapter.onLoadFailed(errorCode, error != null ? error.getDesc() : null);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Mirrors onInterstitialAdLoaded for a rewarded ad. The differences are the AdMob rewarded
        // adapter type in the reflection step, a null passed to onBidError, placementId recorded
        // as pending, and extra sent to the impression report.
        RewardVideoAdapter adapter = (RewardVideoAdapter) owner;
        ATRewardVideoAd rewardAd = adapter.rewardAd;
        ATAdStatusInfo statusInfo;
        ATAdInfo topAdInfo;
        if (rewardAd != null && (statusInfo = rewardAd.checkAdStatus()) != null) {
            topAdInfo = statusInfo.getATTopAdInfo();
        } else {
            topAdInfo = null;
        }

        double ecpm = 0.0D;
        double admobEcpm;
        if (topAdInfo != null) {
            ecpm = topAdInfo.getEcpm();
            if (AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()) != 4) {
                admobEcpm = 0.0D;
            } else {
                // the AdMob price is read from the SDK's private unit group info
                try {
                    Field adapterField = topAdInfo.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object networkAdapter = adapterField.get(topAdInfo);
                    if (networkAdapter instanceof AdmobATRewardedVideoAdapter) {
                        bt unitGroupInfo = ((AdmobATRewardedVideoAdapter) networkAdapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            ecpm = priceField.getDouble(unitGroupInfo);
                        } else {
                            ecpm = 0.0D;
                        }
                    } else {
                        ecpm = 0.0D;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ecpm = 0.0D;
                }

                // Same fallbacks as for interstitials: the adapter's ecpm, then the threshold
                // search between 10.5 and 100.5.
                if (!(ecpm > 0.0D)) {
                    ecpm = adapter.ecpm;
                    if (!(ecpm > 0.0D)) {
                        ecpm = AdPriceUtils2.searchPriceThreshold(topAdInfo.getPlacementId(), 10.5D, 100.5D);
                    }
                }

                admobEcpm = ecpm;
            }
        } else {
            admobEcpm = ecpm;
        }

        adapter.onPriceUpdated(ecpm);
        AdProviderRegistry registry = AdProviderRegistry.INSTANCE;
        AdapterInitializer provider = registry.getProvider(26);
        if (provider instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer topOnProvider = (AnythinkSdkInitializer) provider;
            if (topOnProvider.pendingKeys.contains((String) this.key)) {
                adapter.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }

        if (topAdInfo != null) {
            if (AdPriceUtils2.isAdmobNetwork(topAdInfo.getExtInfoMap())) {
                adapter.onBidError(null);
                adapter.onLoadFailed(3, "load failed custom");
                return;
            }

            AdapterInitializer currentProvider = registry.getProvider(26);
            if (currentProvider instanceof AnythinkSdkInitializer) {
                AnythinkSdkInitializer topOnProvider = (AnythinkSdkInitializer) currentProvider;
                String placementId = adapter.placementId;
                // placementId is what a later rewarded load's key must equal to be refused as a
                // repeat.
                topOnProvider.pendingKeys.add(placementId);
            }

            if (topAdInfo.getNetworkFirmId() == 2) {
                adapter.onRevenue(admobEcpm);
            } else {
                adapter.onRevenue(topAdInfo.getEcpm());
            }

            adapter.onStep(AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()));
            adapter.notifyDone();
            ATRewardVideoAd loadedAd = adapter.rewardAd;
            if (loadedAd != null) {
                int networkId = AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
                AdFormat adType = AdFormat.TYPE_REWARD;
                String extra = adapter.extra;
                Object launchResult;
                try {
                    // The rewarded report is tagged TYPE_REWARD and carries extra where the
                    // interstitial path sends payload.
                    launchResult = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportImpressionCoroutine(loadedAd, adType, extra, networkId, null));
                } catch (Throwable e) {
                    launchResult = new Result.Failure(e);
                }
            }
        } else {
            adapter.onLoadFailed(2, "load failed");
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        ((RewardVideoAdapter) owner).onAdOpened();
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
        // Same parsing as the other failures; the result goes to onAdFailed, as for interstitial
        // video errors.
        int errorCode = 100;
        if (error != null) {
            String code = error.getCode();
            if (code != null) {
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Exception e) {
                    errorCode = 100;
                }
            }
        }

        String message = error != null ? error.getDesc() : null;
        ((RewardVideoAdapter) owner).onAdFailed(errorCode, message);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        // Playback start triggers notifyFinished and passes toAdPrice of the info to onStep,
        // matching the interstitial show path.
        AdAdapterBase adapter = (RewardVideoAdapter) owner;
        adapter.notifyFinished();
        adapter.onStep(AdPriceUtils2.toAdPrice(info));
    }
}
