// Stand-in for AppsFlyer's AppsFlyerRequestListener (attribution service, not served): the outcome of a start request.
package com.appsflyer.attribution;

import androidx.annotation.NonNull;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, @NonNull String errorMessage);
}
