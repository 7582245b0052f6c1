// Stand-in for an R8 outline placed in AppsFlyer's internal package: NetworkRequest.canBeSatisfiedBy (API 30).
package com.appsflyer.internal;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class i_2 {
    private i_2() {
    }

    public static boolean g(NetworkRequest request, NetworkCapabilities capabilities) {
        return request.canBeSatisfiedBy(capabilities);
    }
}
