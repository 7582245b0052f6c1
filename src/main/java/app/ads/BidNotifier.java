/*
 * Contract for a bidding-capable ad source: start a load, query loaded and active state, report an
 * outcome to an event handler, and accept callbacks for the Topon and Tradplus bidding flows plus
 * a test-mode switch.
 */
package app.ads;

import app.ads2.AdEventHandler;

import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import org.jetbrains.annotations.NotNull;

public interface BidNotifier {
    void load();

    boolean isLoaded();

    void notifyResult(boolean success, AdEventHandler aDExposureListener);

    boolean isActive();

    void setBidCallback(@NotNull ToponNotify toponNotify);

    void setStrategyCallback(@NotNull ToponStrategy1Notify toponStrategy1Notify);

    void setTestMode(boolean enabled);

    void setTradplusCallback(@NotNull TradplusBidNotify iTradplusBiddingNotice);
}
