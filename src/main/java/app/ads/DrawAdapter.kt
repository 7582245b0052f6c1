/*
 * Wraps a Pangle rewarded ad. load passes a RewardedLoadCallback a reference to any AdInfo found
 * under "ad_info". show attaches an interaction listener before displaying the ad. That listener
 * turns clicks, dismissal, the first show event and earned rewards into the base class's
 * notifications.
 */
package app.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import kotlin.jvm.internal.Ref
import app.ads.model.AdInfo

class DrawAdapter(context: Any?, adType: Int) : AdAdapterBase(context, adType) {
    var rewardedAd: PAGRewardedAd? = null
    var showPending: Boolean = false

    override fun load(adId: String, params: HashMap<String, Any?>) {
        // A missing or non-AdInfo value leaves the reference null. The Ref lets the callback read
        // the value later.
        val infoRef = Ref.ObjectRef<AdInfo?>()
        try {
            infoRef.element = params["ad_info"] as? AdInfo
        } catch (_: Throwable) {}
        PAGRewardedAd.loadAd(adId, PAGRewardedRequest(), RewardedLoadCallback(adId, this, infoRef))
    }

    override fun show(activity: Activity): Boolean {
        // Without a loaded ad, show returns false and attaches no listener.
        val ad = rewardedAd ?: return false
        if (activity == null) return false
        // This flag makes onAdShowed report a show only once per show call, even if the SDK raises
        // the event again.
        showPending = true
        ad.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
            override fun onAdClicked() { notifyClicked() }

            override fun onAdDismissed() { notifyClosed() }

            override fun onAdShowed() {
                if (showPending) { showPending = false; notifyShown() }
            }

            override fun onUserEarnedReward(item: PAGRewardItem) {
                val rewardAmount = item.getRewardAmount()
                (listener as AdEventListener?)?.onRewardEarned(rewardAmount)
            }

            override fun onUserEarnedRewardFail(code: Int, msg: String?) {}
        })
        rewardedAd?.show(activity)
        return true
    }

    override fun clear() { rewardedAd = null }
    override fun onPause() {}
    override fun isEmpty(): Boolean = false
}
