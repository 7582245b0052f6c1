/*
 * Routes ad lifecycle events from network adapters to one target, chosen by the type given at
 * construction. With type 0 the target is an AdEventListener and each event is passed on,
 * sometimes under another name: a show arrives as onAdClicked, a dismissal as onAdClosed, and
 * onRevenue and onPriceUpdated swap names. A null target drops the event. With any other type the
 * target is cast to BaseAdController, and events become controller reports or setters on its
 * callback. The many extra methods only funnel the names various adapters use into the core
 * handlers, so a change to a core handler reaches every alias that calls it.
 */
package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.ads.model.AdInfo;

public class AdListenerProxy implements AdEventListener {

    /**
     * Either an AdEventListener (type 0) or a BaseAdController (any other type); the handlers cast
     * according to type, so a target that does not match its type throws ClassCastException on the
     * first event.
     */
    public final Object target;
    /**
     * 0 selects forwarding to a listener; any other value selects the controller path.
     */
    public final int type;

    /** The adapters' names for [target], the listener events are forwarded to in mode 0. */
    public final Object renderAdListener;
    /**
     * Same object as target.
     */
    public final Object eventListener;

    /**
     * All three target fields alias the one object passed in.
     */
    public AdListenerProxy(Object target, int type) {
        this.type = type;
        this.target = target;
        this.renderAdListener = target;
        this.eventListener = target;
    }

    /** The forwarding target as a listener; null when the target is a controller (mode other than 0). */
    public AdEventListener getListener() {
        // instanceof is false for null as well, so callers get null both for a controller target
        // and for no target.
        return target instanceof AdEventListener ? (AdEventListener) target : null;
    }

    /**
     * Same result as getListener.
     */
    public AdEventListener getCallback() {
        return getListener();
    }

    /**
     * Sends 0.0 through onPriceUpdated: in mode 0 the listener's onRevenue receives 0.0; otherwise
     * the controller's adInfo revenue is updated with 0.0.
     */
    public static void notifyZeroPrice(AdListenerProxy caller) {
        caller.onPriceUpdated(0.0);
    }

    @Override
    public final void onAdShown() {
        switch (type) {
            case 0: {
                // A show is handed to the listener as onAdClicked, not onAdShown; notifyImpression
                // is the path that reaches the listener's onAdOpened.
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onAdClicked();
                }
                return;
            }
            default: {
                // The controller reports the show. Only ad info types 11 and 6 also push the
                // stored price to onPriceReady; for example, type 6 with price 1.5 calls
                // onPriceReady(1.5), and any other type shows with no price call.
                BaseAdController provider = (BaseAdController) target;
                provider.reportShow();
                AdInfo info = provider.adInfo;
                int adType = info.type;
                if (adType == 11 || adType == 6) {
                    provider.onPriceReady(info.price);
                }
                return;
            }
        }
    }

    @Override
    public final void onRevenue(double revenue) {
        switch (type) {
            case 0: {
                // Revenue reaches the listener as onPriceUpdated, while onPriceUpdated below
                // reaches it as onRevenue, so the two names cross over on each hop.
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onPriceUpdated(revenue);
                }
                return;
            }
            default:
                ((BaseAdController) target).callback.setRevenue(revenue);
                return;
        }
    }

    /**
     * In mode 0 these overrides hand the event on to the listener under the same name; otherwise
     * they update the target controller.
     */
    @Override
    public void onStatusCode(int code) {
        if (type == 0) { if (target != null) ((AdEventListener) target).onStatusCode(code); return; }
        ((BaseAdController) target).callback.setStatusCode(code);
    }

    @Override
    public final void onAdFailed(int code, String message) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onAdFailed(code, message);
                }
                return;
            }
            default:
                ((BaseAdController) target).failed(code, message);
                return;
        }
    }

    @Override
    public final void onAdSourceReady(String sourceId) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onAdSourceReady(sourceId);
                }
                return;
            }
            default:
                ((BaseAdController) target).callback.setSourceId(sourceId);
                return;
        }
    }

    @Override
    public void onAdLoaded(String sourceId, int code, String message) {
        // Controller path keeps only sourceId as the loaded id; code and message are dropped.
        if (type == 0) { if (target != null) ((AdEventListener) target).onAdLoaded(sourceId, code, message); return; }
        ((BaseAdController) target).callback.setLoadedId(sourceId);
    }

    @Override
    public final void onAdDismissed() {
        switch (type) {
            case 0: {
                // The listener sees a dismissal as onAdClosed; the controller gets reportDismiss
                // instead of its close handling.
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onAdClosed();
                }
                return;
            }
            default:
                ((BaseAdController) target).reportDismiss();
                return;
        }
    }

    @Override
    public final void onBidPrice(double price, int code) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onBidPrice(price, code);
                }
                return;
            }
            default:
                ((BaseAdController) target).callback.setBidPrice(price, code);
                return;
        }
    }

    @Override
    public void onStep(int step) {
        // Controller path: the step value goes to updateStep.
        if (type == 0) { if (target != null) ((AdEventListener) target).onStep(step); return; }
        ((BaseAdController) target).updateStep(step);
    }

    @Override
    public void onLoadError(int code, String sourceId, String message) {
        // Controller path records sourceId and message as the error; the code is dropped.
        if (type == 0) { if (target != null) ((AdEventListener) target).onLoadError(code, sourceId, message); return; }
        ((BaseAdController) target).callback.setError(sourceId, message);
    }

    @Override
    public void onAdMessage(String message) {
        if (type == 0) { if (target != null) ((AdEventListener) target).onAdMessage(message); return; }
        ((BaseAdController) target).callback.setMessage(message);
    }

    @Override
    public final void onAdTypeChanged(int adType) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onAdTypeChanged(adType);
                }
                return;
            }
            default:
                ((BaseAdController) target).updateAdType(adType);
                return;
        }
    }

    @Override
    public void onCode(int code, String sourceId, String message) {
        // Controller path keeps only the code; sourceId and message are dropped.
        if (type == 0) { if (target != null) ((AdEventListener) target).onCode(code, sourceId, message); return; }
        ((BaseAdController) target).callback.setCode(code);
    }

    @Override
    public final void onResult(EcpmInfo adResult) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onResult(adResult);
                }
                return;
            }
            default:
                ((BaseAdController) target).showAd(adResult);
                return;
        }
    }

    @Override
    public void onOneLayerLoadStart(String adTypeKey, int priceCode, String priceString, boolean flag) {
        // Controller path uses only flag, as the mute setting; the key and price arguments are
        // dropped.
        if (type == 0) { if (target != null) ((AdEventListener) target).onOneLayerLoadStart(adTypeKey, priceCode, priceString, flag); return; }
        ((BaseAdController) target).callback.setMuted(flag);
    }

    @Override
    public void onAdLoadStart(String adTypeKey, int priceCode, String priceString, boolean flag) {
        // Controller path uses only flag, as visibility.
        if (type == 0) { if (target != null) ((AdEventListener) target).onAdLoadStart(adTypeKey, priceCode, priceString, flag); return; }
        ((BaseAdController) target).callback.setVisible(flag);
    }

    /**
     * Ignores type: it always treats the target as a listener and calls its onAdDismissed.
     */
    public void dispatchDismissed() {
        AdEventListener cb = (AdEventListener) target;
        if (cb != null) {
            cb.onAdDismissed();
        }
    }

    @Override
    public final void onLoadFailed(int code, String message) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onLoadFailed(code, message);
                }
                return;
            }
            default:
                ((BaseAdController) target).failPendingLoad(code, message);
                return;
        }
    }

    @Override
    public void onBidEnded(String sourceId, String message, double price, int code) {
        if (type == 0) { if (target != null) ((AdEventListener) target).onBidEnded(sourceId, message, price, code); return; }
        ((BaseAdController) target).callback.setValueWithSource(price, sourceId);
    }

    @Override
    public final void onPriceUpdated(double newPrice) {
        switch (type) {
            case 0: {
                AdEventListener cb = (AdEventListener) target;
                if (cb != null) {
                    cb.onRevenue(newPrice);
                }
                return;
            }
            default: {
                BaseAdController provider = (BaseAdController) target;
                // The controller's adInfo updates its revenue together with the controller's own
                // statusInfo.
                provider.adInfo.updateRevenue(newPrice, provider.statusInfo);
                return;
            }
        }
    }

    /**
     * Like dispatchDismissed, ignores type and treats the target as a listener.
     */
    public void dispatchShown() {
        AdEventListener cb = (AdEventListener) target;
        if (cb != null) {
            cb.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (type == 0) { if (target != null) ((AdEventListener) target).onAdClicked(); return; }
        ((BaseAdController) target).reportClick();
    }

    @Override
    public void onAdClosed() {
        // Controller path: reportClose runs first. Then, unless the ad info type is 22 (the
        // provider id TradPlusBannerAd looks up its TradPlusAdapter with), DestroyCoroutine2 is
        // launched on the main dispatcher in GlobalScope, so it is tied to no lifecycle.
        if (type == 0) { if (target != null) ((AdEventListener) target).onAdClosed(); return; }
        BaseAdController provider = (BaseAdController) target;
        provider.reportClose();
        if (provider.adInfo.type != 22) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new DestroyCoroutine2(provider, null));
        }
    }

    // AdEventListener's names for the events handled above under this class's names.
    @Override public void onAdOpened() { onAdShown(); }
    @Override public void onCode(int code) { onStatusCode(code); }
    @Override public void onBidError(String message) { onAdMessage(message); }
    /**
     * A lost bid lands on onAdLoaded, so in controller mode its sourceId is recorded as the loaded
     * id.
     */
    @Override public void onBidLost(String sourceId, int code, String message) { onAdLoaded(sourceId, code, message); }
    @Override public void onBidWon(double price, int code) { onBidPrice(price, code); }
    @Override public void onPriceReported(int adType) { onAdTypeChanged(adType); }
    /**
     * A bid start lands on onLoadError, so in controller mode it is recorded as an error with
     * sourceId and message.
     */
    @Override public void onBidStarted(int code, String sourceId, String message) { onLoadError(code, sourceId, message); }
    @Override public void onWaterfallStep(int code, String sourceId, String extra) { onCode(code, sourceId, extra); }

    @Override
    public void onAdCompleted() {
        // In controller mode a completion is handled as a close: reportClose and, for non-22
        // types, the destroy coroutine.
        if (type == 0) {
            AdEventListener cb = (AdEventListener) target;
            if (cb != null) {
                cb.onAdCompleted();
            }
        } else {
            onAdClosed();
        }
    }

    /** The ad loaded: handed on to the listener in forwarding mode, else the controller's load success. */
    @Override
    public void notifyLoaded() {
        if (type == 0) {
            if (target != null) ((AdEventListener) target).notifyLoaded();
        } else {
            ((BaseAdController) target).notifyLoadSuccess();
        }
    }

    // The adapters' names for these events: one event, one handler above.
    public void notifyDone() { notifyLoaded(); }
    public void onLoaded() { notifyLoaded(); }
    public void onLoadFinished() { notifyLoaded(); }
    /**
     * Both failure names end in onLoadFailed, and so in failPendingLoad on a controller.
     */
    public void notifyLoadFailed(int code, String message) { onLoadFailed(code, message); }
    public void notifyFailed(int code, String message) { onLoadFailed(code, message); }
    public void setEcpm(double price) { onPriceUpdated(price); }
    public void reportPrice(double price) { onPriceUpdated(price); }
    public void onPriceReady(double price) { onPriceUpdated(price); }
    /**
     * A placement code is treated as an ad type change, which is updateAdType on a controller.
     */
    public void setPlacementCode(int code) { onAdTypeChanged(code); }
    public void notifyClosed() { onAdDismissed(); }
    public void notifyDismissed() { onAdDismissed(); }

    /** A click: the listener's onAdClicked in forwarding mode, else the controller's click report. */
    public void notifyClicked() {
        if (type != 0) {
            onAdClicked();
        } else if (target != null) {
            ((AdEventListener) target).onAdClicked();
        }
    }

    /** An impression: the listener's onAdOpened in forwarding mode, else the controller's show report. */
    public void notifyImpression() {
        // In mode 0 this is the one impression path that reaches the listener's onAdOpened;
        // onAdShown would call its onAdClicked instead.
        if (type != 0) {
            onAdShown();
        } else if (target != null) {
            ((AdEventListener) target).onAdOpened();
        }
    }

    /**
     * More price names, all ending in onPriceUpdated.
     */
    public void setThreshold(double price) { onPriceUpdated(price); }
    public void recordPrice(double price) { onPriceUpdated(price); }
    public void setState(int code) { onAdTypeChanged(code); }
    public void onPriceReported(double price) { onPriceUpdated(price); }
    /** A bid price with the network code that filled it. */
    public void reportPrice(double price, int code) { onBidPrice(price, code); }
    /**
     * Price-with-code names all end in onBidPrice.
     */
    public void reportValue(double price, int code) { onBidPrice(price, code); }
    public void updatePrice(double price, int code) { onBidPrice(price, code); }
    public void reportBidPrice(double price, int code) { onBidPrice(price, code); }
    /** The network that filled the ad, as its code or with the price it was filled at. */
    public void onNetworkResolved(int networkCode) { onStep(networkCode); }
    /**
     * Unlike onStep(int), which updates the step, these EcpmInfo overloads go to onResult and so
     * to the controller's showAd.
     */
    public void onNetworkResolved(EcpmInfo info) { onResult(info); }
    public void onStep(EcpmInfo info) { onResult(info); }
    /** A show that failed after loading (video error): reported like the other ad failures. */
    public void onShowFailed(int code, String message) { onAdFailed(code, message); }

    /**
     * A finish is reported as an impression, not as a completion.
     */
    public void notifyFinished() { notifyImpression(); }
    public void notifyShown() { notifyImpression(); }

    // The TradPlus listeners' names (banner / native / splash) for the same events.
    public void reportImpression() { notifyImpression(); }
    public void markShown() { notifyImpression(); }
    /**
     * Ends in onAdDismissed, so a controller gets reportDismiss here and not its own reportClose.
     */
    public void reportClose() { notifyClosed(); }
    /**
     * Same handling as notifyLoadFailed.
     */
    public void failPendingLoad(int code, String message) { onLoadFailed(code, message); }
    /**
     * EcpmInfo updates go to onResult.
     */
    public void updatePriceInfo(EcpmInfo info) { onResult(info); }
    public void reportRevenue(EcpmInfo info) { onResult(info); }
    /**
     * Network codes are treated as ad type changes, like setPlacementCode.
     */
    public void setNetworkCode(int code) { setPlacementCode(code); }
    public void onNetworkCode(int code) { setPlacementCode(code); }
    public void reportNetworkCode(int code) { setPlacementCode(code); }
    /** AdMob's impression callback name for the same event. */
    public void onAdImpression() { notifyImpression(); }
}
