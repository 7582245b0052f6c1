/*
 * Relays ad callbacks for one LoadQueue and ignores most of them. A ready or loaded ad joins the
 * queue's store unless its id is already there. A load also launches a main-thread report, pauses
 * the queue, prunes expired entries and starts highestBid on the IO dispatcher. A failure hands
 * the ad and pendingAds to dispatchNext on IO.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.model.AdInfo

class BidEventListener(
    val session: LoadQueue,
    val pendingAds: MutableList<AdInfo>,
    val adInfo: AdInfo,
) : AdCallback {

    override fun setThreshold(threshold: Double) {}

    override fun setCode(code: Int) {}

    override fun setConfig(config: AdInfo?) {
        // Both config callbacks launch work only when the queue is enabled and running and the
        // config has format 20 and type 4; in every other case they do nothing.
        if (session.config.enabled && session.config.running) {
            if (config != null && config.format == 20 && config.type == 4) {
                GlobalScope.launch(Dispatchers.Main, block = AdCloseSuspendLambda(session, null, 0))
            }
        }
    }

    override fun setSourceId(sourceId: String) {}

    override fun setMuted(muted: Boolean) {}

    override fun onValueWithCode(value: Double, code: Int) {}

    override fun onError(cmd: String) {}

    override fun onErrorWithMessage(cmd: String, message: String) {}

    override fun setVisible(visible: Boolean) {}

    override fun onValueWithSource(value: Double, source: String) {}

    override fun onCode(code: Int) {}

    override fun onAdReady(ad: BaseAdController) {
        val adId = ad.adInfo.id
        if (!session.containsEntry(adId)) {
            session.store.addAd(session.placementId, ad)
        }
    }

    override fun onMessage(cmd: String) {}

    override fun onAdLoaded(ad: BaseAdController, info: AdInfo) {
        val bQueue = session
        try {
            if (!bQueue.containsEntry(ad.adInfo.id)) {
                bQueue.store.addAd(bQueue.placementId, ad)
            }
            GlobalScope.launch(Dispatchers.Main, block = OmSuccessCoroutine(bQueue, ad, null) as suspend CoroutineScope.() -> Unit)
            bQueue.config.paused = true
            bQueue.store.removeExpired()
            GlobalScope.launch(Dispatchers.IO) { bQueue.highestBid(ad) }
        } catch (t: Throwable) {
            t.printStackTrace()
            bQueue.releaseLatch()
        }
    }

    override fun onAdFailed(ad: BaseAdController, info: AdInfo, code: Int, msg: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null message is passed on as an empty string.
            session.dispatchNext(ad, pendingAds, adInfo, code, msg ?: "")
        }
    }

    override fun onAdShown(ad: BaseAdController, info: AdInfo?) {}

    override fun onConfigUpdated(config: AdInfo?) {
        if (session.config.enabled && session.config.running) {
            if (config != null && config.format == 20 && config.type == 4) {
                GlobalScope.launch(Dispatchers.Main, block = MarkAdReadyCoroutine(session, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
