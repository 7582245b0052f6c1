/*
 * One class implements three callback interfaces over a single Object target, whose expected
 * runtime type depends on the method called. Ad events cast target to MediationAdapter and forward
 * either to the adapter or to its callback, often dropping or reordering arguments. construct()
 * uses target as the message of a JsonIOException, and AppsFlyer conversion success casts target
 * to Context. Calling a method whose cast does not match the target's type throws
 * ClassCastException. Load-start and most attribution events have empty bodies.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import app.format.StringFormatter;
import app.ads.model.AdInfo;
import app.storage.Prefs;
import app.tracking2.EventTracker;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.gson.JsonIOException;

import java.util.Map;

// Shared callback implementation; what target holds depends on the constructor and interface in use
public final class AdCallbackProxy implements AdEventListener, com.google.gson.internal.ObjectConstructor, AppsFlyerConversionListener {

    public final Object target;

    public AdCallbackProxy(Object target) {
        this.target = target;
    }

    @Override
    public void onAdOpened() {
        // After the show is reported, only ad types 11 and 6 also push the price stored in adInfo
        // through onPriceReady; every other type only reports the show.
        BaseAdController adapter = (MediationAdapter) target;
        adapter.reportShow();
        AdInfo adInfo = adapter.adInfo;
        int type = adInfo.type;
        if (type == 11 || type == 6) {
            adapter.onPriceReady(adInfo.price);
        }
    }

    @Override
    public void onRevenue(double revenue) {
        ((MediationAdapter) target).callback.onRevenue(revenue);
    }

    @Override
    public void onCode(int code) {
        ((MediationAdapter) target).callback.onCode(code);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        ((MediationAdapter) target).failPendingLoad(code, msg);
    }

    @Override
    public void onBidError(String error) {
        ((MediationAdapter) target).callback.onBidError(error);
    }

    /**
     * Only id is forwarded; bidPrice and bidId3 are dropped.
     */
    @Override
    public void onBidLost(String id, int bidPrice, String bidId3) {
        ((MediationAdapter) target).callback.onBidLost(id);
    }

    @Override
    public void onAdCompleted() {
        // Completion is treated as a close, so reportClose runs through onAdClosed.
        onAdClosed();
    }

    @Override
    public void notifyLoaded() {
        ((MediationAdapter) target).onLoadSuccess();
    }

    @Override
    public void onBidWon(double priceAtStart, int bidResponse) {
        ((MediationAdapter) target).callback.onBidWon(priceAtStart, bidResponse);
    }

    @Override
    public void onPriceReported(int price) {
        ((MediationAdapter) target).launchStatusCallback(price);
    }

    @Override
    public void onAdLoadStart(String id, int bidPrice, String bidId3, boolean overrideMode) {
        // no-op
    }

    /**
     * The int bidId is dropped; the two string ids are forwarded in order.
     */
    @Override
    public void onBidStarted(int bidId, String bidId2, String bidId3) {
        ((MediationAdapter) target).callback.onBidStarted(bidId2, bidId3);
    }

    @Override
    public void onAdSourceReady(String id) {
        ((MediationAdapter) target).callback.onAdSourceReady(id);
    }

    @Override
    public void onStep(int step) {
        ((MediationAdapter) target).reportStep(step);
    }

    @Override
    public void onOneLayerLoadStart(String id, int bidPrice, String bidId3, boolean overrideMode) {
        // no-op
    }

    /**
     * Only the step number reaches the callback; id and bidId3 are ignored.
     */
    @Override
    public void onWaterfallStep(int step, String id, String bidId3) {
        ((MediationAdapter) target).callback.onStep(step);
    }

    @Override
    public void onResult(EcpmInfo ecpmInfo) {
        ((MediationAdapter) target).showAd(ecpmInfo);
    }

    @Override
    public Object construct() {
        // Never returns normally: every call throws, using target as the exception message.
        throw new JsonIOException((String) target);
    }

    @Override
    public void onAdFailed(int errorCode, String errorMessage) {
        ((MediationAdapter) target).failed(errorCode, errorMessage);
    }

    /**
     * The arguments are reordered so the price comes first and the id second; bidId3 and isWin are
     * not passed on.
     */
    @Override
    public void onBidEnded(String id, String bidId3, double priceAtStart, int isWin) {
        ((MediationAdapter) target).callback.onBidEnded(priceAtStart, id);
    }

    @Override
    public void onPriceUpdated(double price) {
        BaseAdController adapter = (MediationAdapter) target;
        // Revenue is replaced in adInfo, using the adapter's current statusInfo.
        adapter.adInfo.updateRevenue(price, adapter.statusInfo);
    }

    @Override
    public void onAdClicked() {
        ((MediationAdapter) target).reportClick();
    }

    @Override
    public void onAdClosed() {
        ((MediationAdapter) target).reportClose();
    }

    @Override
    public void onAppOpenAttribution(Map map) {
        // no-op
    }

    @Override
    public void onAttributionFailure(String error) {
        // no-op
    }

    @Override
    public void onConversionDataFail(String error) {
        // no-op
    }

    @Override
    public void onConversionDataSuccess(Map map) {
        Context context = (Context) target;
        // The tracker is marked ready before trackEvents runs for this context.
        if (!EventTracker.ready) {
            EventTracker.ready = true;
        }
        EventTracker.trackEvents(context);
        // The in-memory enabled flag guards the start report per process, and the "af_result"
        // preference flag makes reportStart("success") fire only while that stored flag is unset.
        if (!EventTracker.enabled) {
            EventTracker.enabled = true;
            boolean alreadySent = Prefs.getFlag("af_result");
            if (!alreadySent) {
                Prefs.setFlag("af_result");
                EventTracker.reportStart("success", null);
            }
        }
        // The map is formatted only when getConfig is non-null; any throwable is swallowed so this
        // callback never propagates an error.
        try {
            if (EventTracker.getConfig != null) {
                StringFormatter.formatMap(map);
            }
        } catch (Throwable t) {
            // ignored
        }
    }
}
