// Stand-in for the AnyThink SDK's ATSplashExListener (TopOn/AnyThink SDK, not served): splash callbacks.
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/**
 * ATSplashAd here never calls the timeout, deeplink or download-confirm callbacks.
 */
public interface ATSplashExListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(AdError error);

    void onAdShow(ATAdInfo info);

    void onAdClick(ATAdInfo info);

    void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo);

    void onDeeplinkCallback(ATAdInfo info, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);
}
