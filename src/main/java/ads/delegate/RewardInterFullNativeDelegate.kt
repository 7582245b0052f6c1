package ads.delegate

import dravovex.DravoVex
import admodel.AdFormat
import analytics.Analytics
import android.app.ActivityManager
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.alnolix.AlnoLixCache
import app.alnolix.IconOpenCooldown
import app.ads3.AdSlot
import app.ads3.InterstitialAd2
import app.ads3.RewardedAd2
import app.ads4.BannerAdState
import app.ads4.BackgroundConfig
import app.analytics.AccountManager
import app.base.AppMVVMActivity
import app.tracking.AbTestHelper
import app.tracking.AdConfig
import app.tracking.ItemSelector
import com.obvavo.contact.elbelio.ads.activity.FullNativeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.KvStore
import unnamed.FeatureState

/**
 * This is a singleton, so lastShowTime is shared by every caller across all activities.
 */
object RewardInterFullNativeDelegate : DravoVex {
    @JvmField
    var lastShowTime: Long = 0

    /**
     * 每秒检查一次是否有可用广告，最多等待 ad_wait_second 配置的秒数
     */
    suspend fun waitForAd(placement: String, tag: String, z: Boolean): AdSlot<*>? {
        var ret: AdSlot<*>? = null
        // Polls once per second for up to the configured number of seconds, 12 by default; with 12
        // the longest wait is about 12 s. A value of 0 or less returns null at once with no delay.
        for (i in 0 until AbTestHelper.getConfigInt(12, "ad_wait_second")) {
            delay(1000)
            ret = pickBestAd(z)
            if (ret != null) break
        }
        return ret
    }

    fun pickBestAd(z: Boolean): AdSlot<*>? {
        val ads = if (z) arrayOf(
            FeatureState.ad to FeatureState.ad.hasRevenue(),
            BackgroundConfig.ad to BackgroundConfig.ad.hasRevenue(),
            BannerAdState.slot to BannerAdState.slot.hasRevenue(),
        ) else arrayOf(
            FeatureState.ad to FeatureState.ad.hasRevenue(),
            BackgroundConfig.ad to BackgroundConfig.ad.hasRevenue(),
        )
        val revenueAds = ads.filter { it.second }.map { it.first }

        // Picks the highest revenue among slots that report revenue; a slot with no revenueInfo
        // ranks as -1.0 and is chosen only if nothing else qualifies.
        return revenueAds.maxByOrNull { it.revenueInfo?.revenue ?: -1.0 }
    }

    /**
     * 返回 true 表示不展示广告，直接执行后续逻辑
     */
    fun canShowAd(z: Boolean, e: AdConfig): Boolean {
        // Note the inverted meaning: true here means skip the ad and run next directly.
        if (!AccountManager.canNotify()) {
            if (KvStore.getString("ad_switch", "1") != "0") {//防广开关
                var aaa = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                // 0.0 means nothing is cached yet, so total memory is measured once and stored for
                // later calls.
                if (aaa == 0.0) {
                    // Dividing by 1.073741824E9 turns bytes into GiB; for example, 4294967296
                    // bytes gives 4.0.
                    aaa = com.anythink.basead.ui.d_2.a(
                        com.anythink.basead.ui.e_2.g(
                            "activity",
                            "null cannot be cast to non-null type android.app.ActivityManager"
                        ) as ActivityManager
                    ).totalMem / 1.073741824E09
                    KvStore.putDouble(aaa, "KQZ7E27CxFqNlkI4LC9ck8")
                }
                if (aaa < 3.00) return true//3gb以下拦截
                if (!e.shouldShowAd()) return true

                // Rewarded requests skip both cooldown checks below.
                if (z) return false

                val interDelay = ItemSelector.select(
                    AlnoLixCache.loadAd("ad_inter_cd").cachedAds
                ).cdTime * 1000L
                val splashToInterDelay = ItemSelector.select(
                    AlnoLixCache.loadAd("ad_splashtointer_cd").cachedAds
                ).cdTime * 1000L
                val nowTime = System.currentTimeMillis()
                // A stored time of 0 means the cooldown counts as passed for any positive current
                // time.
                val interReady = nowTime > (KvStore.getLong("RMfdW3e9Cl", 0L) + interDelay)
                val openReady = nowTime > (KvStore.getLong(
                    "cooling_OPEN_AD", 0L
                ) + splashToInterDelay)

                // An interstitial shows only when both the interstitial cooldown and the
                // open-to-interstitial cooldown have expired.
                return !(interReady && openReady)
            }
        }
        return true
    }



    fun showAd(activity: FragmentActivity, s: String, z: Boolean, e: AdConfig, next:()-> Unit) {
        // lastShowTime is updated even when canShowAd decides to skip the ad.
        lastShowTime = System.currentTimeMillis()
        if (canShowAd(z, e)) {
            next()
            return
        }

        // Type 4 is used for rewarded and 6 for interstitial; the second InterAdCallback argument
        // is the inverse of z.
        val currentAdType =  if (z) 4 else 6
        val inn = InterAdCallback(currentAdType, !z, next)
        // 选出当前收益最高的可用广告
        val currentSlot: AdSlot<*>? = pickBestAd(z)
        Analytics.log(s, currentSlot?.hasRevenue() ?: false)
        com.anythink.basead.ui.e_2.a(currentAdType, s)

        (currentSlot ?: BackgroundConfig.ad).reportImpression(s)

        if (currentSlot != null) {
            val f: AdFormat =
                if (z) AdFormat.REWARD else AdFormat.INTER
            when(currentSlot){
                is RewardedAd2 -> {
                    try {
                        // This shows the rewarded slot (BannerAdState.slot), not currentSlot
                        // itself; if that slot has no revenue, nothing is shown.
                        val ydad = BannerAdState.slot
                        ydad.takeIf { it.hasRevenue() }?.showInterstitial(activity,s,f,inn)
                    }catch (e: Throwable){
                        e.printStackTrace()
                        next()
                    }


                }
                is InterstitialAd2 -> {
                    BackgroundConfig.show(
                        activity, s, true, f, true,inn
                    )
                }
                else -> {
                    // The callback and type are handed over through static fields read by
                    // FullNativeActivity, so they must be set before startActivity.
                    FullNativeActivity.pendingAd = inn
                    FullNativeActivity.pendingAdType =(f)
                    activity.startActivity(
                        Intent(activity, FullNativeActivity::class.java)
                            .putExtra("OjTuI80FnC", s)
                    )
                }
            }
        } else {
            // With no ad available, the flow continues straight to next.
            next()
        }
    }

    @JvmStatic
    fun showAdPrepare(activity: AppMVVMActivity<*,*>, oriS: String,s: String, z: Boolean, e: AdConfig, next: () -> Unit) {
            lastShowTime = System.currentTimeMillis()

        if (canShowAd(z, e)) {
            next()
            return
        }

        activity.lifecycleScope.launch {
            // With no ad ready, all candidate slots are loaded and polled before showing; the
            // waitForAd result is ignored because showAd picks again on its own.
            if(pickBestAd(z) ==null){
                activity.loadingDialog.show()//显示loading
                FeatureState.ad.loadAd(true, this@RewardInterFullNativeDelegate)
                BackgroundConfig.ad.loadAd(true, this@RewardInterFullNativeDelegate)
                if (z) {
                    BannerAdState.slot.loadAd(true, this@RewardInterFullNativeDelegate)
                }
                waitForAd(oriS,s,z)
                activity.loadingDialog.hide()//隐藏loading
                showAd(activity, oriS,z,e,next)
            }
            else{
                activity.loadingDialog.show()//显示loading
                // When an ad is already ready, the loading dialog is still shown for a fixed 1 s
                // before showing it.
                delay(1000)
                activity.loadingDialog.hide()//隐藏loading
                showAd(activity,oriS, z, e, next)
            }
        }
    }

    @JvmStatic
    fun showAdPrepareWithDelegate(
        activity: AppMVVMActivity<*,*>,
        s: String,
        z: Boolean,
        e: AdConfig,
        next: () -> Unit,
    ) {
        showAdPrepare(activity, s, s, z, e, next)
    }

    // The names the callers that know this object as RewardInterDelegate use (app/ui/actions,
    // app/dispatch, callback/CallbackDispatcher): the same two entry points.

    @JvmStatic
    val instance: RewardInterFullNativeDelegate
        get() = this

    @JvmStatic
    fun showInterstitial(activity: AppMVVMActivity<*,*>, oriS: String, s: String, z: Boolean, e: AdConfig, next: () -> Unit) =
        showAdPrepare(activity, oriS, s, z, e, next)

    @JvmStatic
    fun showAd(activity: AppMVVMActivity<*,*>, oriS: String, s: String, z: Boolean, e: AdConfig, next: () -> Unit) =
        showAdPrepare(activity, oriS, s, z, e, next)

    @JvmStatic
    fun show(activity: AppMVVMActivity<*,*>, s: String, z: Boolean, e: AdConfig, next: () -> Unit) =
        showAdPrepareWithDelegate(activity, s, z, e, next)
}
