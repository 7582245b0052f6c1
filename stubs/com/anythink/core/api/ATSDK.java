// Stand-in for the AnyThink SDK's ATSDK (TopOn/AnyThink SDK, not served): initialisation and consent, with no network.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.common.d.t_2;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIns;

public class ATSDK {
    private static final List<String> forbiddenNetworkFirmIds = new ArrayList<>();

    public static void init(Context context, String appId, String appKey) {
        t_2.b().init(appId, appKey);
    }

    public static void setLocalStrategyAssetPath(Context context, String assetPath) {
        // The stand-in keeps no placement strategies, local or remote.
    }

    public static void setNetworkLogDebug(boolean debug) {
        // The stand-in writes no network logs.
    }

    public static synchronized void setForbidNetworkFirmIdList(List<String> networkFirmIds) {
        forbiddenNetworkFirmIds.clear();
        if (networkFirmIds != null) forbiddenNetworkFirmIds.addAll(networkFirmIds);
    }

    /** The check needs the network, which the stand-in has not: it answers with an error. */
    public static void checkIsEuTraffic(Context context, final NetTrafficeCallback callback) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorCallback("no network");
            }
        });
    }

    /** The stand-in has no consent form to show, so the dialog is dismissed at once. */
    public static void showGDPRConsentDialog(Activity activity, final ATGDPRConsentDismissListener listener) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                listener.onDismiss(new ATGDPRConsentDismissListener.ConsentDismissInfo());
            }
        });
    }
}
