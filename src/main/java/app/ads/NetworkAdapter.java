/*
 * Contract for an ad network adapter: expose its banner view, network info map, placement id and
 * readiness, and start a bid request given context, two maps and an AnyThink bidding listener.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface NetworkAdapter {
    View getBannerView();

    HashMap getNetworkInfoMap();

    @NotNull
    String getNetworkPlacementId();

    boolean isAdReady();

    void startBiddingRequest(Context context, @NotNull Map map, Map map2, ATBiddingListener aTBiddingListener);
}
