/*
 * Turns ad callbacks for an AdSession2 into updates of its price ceiling, store, activeAds list
 * and loading schedule. Price reports raise owner.maxPrice, refresh state and call
 * AdSession2.notifyOnce. A load stores the ad, tracks it if it carries a bid result, pauses the
 * loader and finishes pending work. A failure reports a loss, drops the ad from the shared
 * pendingAds and then finishes or schedules the next ad. Showing an ad settles every lower-priced
 * active ad.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.model.AdInfo

class StrategyEventListener(
    val owner: AdSession2,
    val pendingAds: MutableList<AdInfo>,
) : AdCallback {

    /**
     * Set once a price or code-4 report has called notifyOnce; only setThreshold checks it before
     * calling.
     */
    var reported: Boolean = false

    override fun setThreshold(threshold: Double) {
        // maxPrice only rises here: a threshold of 1.5 against a max of 2.0 leaves 2.0, while 2.5
        // replaces it.
        if (threshold > owner.maxPrice) {
            owner.maxPrice = threshold
        }
        owner.refreshState()
        if (!reported) { reported = true; AdSession2.notifyOnce(owner) }
    }

    override fun setCode(code: Int) {
        if (code == 4) {
            AdSession2.notifyOnce(owner)
            owner.refreshState()
            reported = true
        }
    }

    override fun setConfig(config: AdInfo?) {}

    override fun setSourceId(sourceId: String) {
        // After one onToponCustomUnReady call the reference is cleared, so a later source id finds
        // null and does nothing.
        val toponNot = owner.toponNotify
        toponNot?.onToponCustomUnReady()
        owner.toponNotify = null
    }

    override fun setMuted(muted: Boolean) {}

    override fun onValueWithCode(value: Double, code: Int) {
        if (code == 4) {
            if (value > owner.maxPrice) {
                owner.maxPrice = value
            }
            AdSession2.notifyOnce(owner)
            owner.refreshState()
            reported = true
        }
    }

    override fun onError(cmd: String) {}

    override fun onErrorWithMessage(cmd: String, message: String) {}

    override fun setVisible(visible: Boolean) {}

    override fun onValueWithSource(value: Double, source: String) {}

    override fun onCode(code: Int) {}

    override fun onAdReady(ad: BaseAdController) {
        owner.store.addAd(owner.placementId, ad)
    }

    override fun onMessage(cmd: String) {}

    override fun onAdLoaded(ad: BaseAdController, info: AdInfo) {
        try {
            owner.store.addAd(owner.placementId, ad)
            val bidRef = ad.adInfo.bidResult
            // Only ads carrying a bidResult join activeAds, the list that onAdShown settles.
            if (bidRef != null) { owner.activeAds.add(ad) }
            GlobalScope.launch(Dispatchers.Main, block = SdkInitCoroutine(owner, ad, null, 1) as suspend CoroutineScope.() -> Unit)
            owner.loader.paused = true
            owner.store.removeExpired()
            // finishPending runs both on success and in the catch, so a throw from the store does
            // not skip it.
            owner.finishPending()
        } catch (t: Throwable) {
            t.printStackTrace()
            owner.finishPending()
        }
    }

    override fun onAdFailed(ad: BaseAdController, info: AdInfo, code: Int, msg: String?) {
        try {
            GlobalScope.launch(
                Dispatchers.Main,
                block = OmFailedReportJob(owner, ad, code, msg ?: "", null) as suspend CoroutineScope.() -> Unit,
            )
            val adInfo = ad.adInfo
            val bidRef = adInfo.bidResult
            if (bidRef != null) {
                bidRef.listener?.onBidResult(adInfo, null, LossReason.INTERNAL)
            }
            // Removal and the emptiness check share one lock on pendingAds, so no other callback
            // can change the list between them.
            val empty = synchronized(pendingAds) {
                pendingAds.remove(ad.adInfo)
                pendingAds.isEmpty()
            }
            if (empty) {
                owner.finishPending()
            } else {
                owner.scheduleNext(pendingAds)
            }
            owner.store.removeExpired()
        } catch (t: Throwable) {
            t.printStackTrace()
            owner.finishPending()
        }
        // This runs after the try/catch, so a code-26 ad refreshes state even when the steps above
        // throw.
        if (ad.adInfo.code == 26) { owner.refreshState() }
    }

    override fun onAdShown(ad: BaseAdController, info: AdInfo?) {
        if ((owner.loader.enabled && owner.loader.running) && info != null && info.code == 22) {
            GlobalScope.launch(Dispatchers.Main) {
                owner.loader.refresh(true)
            }
        }
        val session = owner
        val adInfo = ad.adInfo
        val bidRef = adInfo.bidResult
        bidRef?.listener?.onAdRequest(adInfo)
        // Report every lower-priced loaded ad as lost to the one being shown
        synchronized(session.activeAds) {
            val it = session.activeAds.iterator()
            while (it.hasNext()) {
                val other = it.next()
                // The shown ad and equal prices are skipped. For example, with active prices 1.0,
                // 2.0 and 3.0 and a shown 2.0, only the 1.0 ad gets LOST_TO_HIGHER_BIDDER, yet all
                // three are cleared.
                if (other.adInfo.id != ad.adInfo.id && other.adInfo.price < ad.adInfo.price) {
                    val otherInfo = other.adInfo
                    val otherBid = otherInfo.bidResult
                    otherBid?.listener?.onBidResult(
                        otherInfo,
                        ad.adInfo,
                        LossReason.LOST_TO_HIGHER_BIDDER,
                    )
                }
            }
            session.activeAds.clear()
        }
    }

    override fun onConfigUpdated(config: AdInfo?) {
        if (owner.loader.enabled && owner.loader.running) {
            if (config != null && config.code == 22) {
                GlobalScope.launch(Dispatchers.Main, block = SetFlagTask(owner, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
