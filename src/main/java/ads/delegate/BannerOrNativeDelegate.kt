package ads.delegate

import adview.AdViewContract
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.alnolix.AlnoLixCache
import app.ads4.AdBannerLoader
import app.nativead.layouts.ActivityNativeAdBinder
import app.tracking.AdRequestHelper
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BannerOrNativeDelegate - 首页广告代理
 *
 * **刷新策略**：
 * - 倒计时时间由配置的广告 refreshSeconds 决定
 * - 倒计时结束后重新加载广告
 *
 */
class BannerOrNativeDelegate(
    @JvmField val view: NativeOrBannerView,
    val activity: FragmentActivity,
    val placementId: String,
    @JvmField val showCloseButton: Boolean = false,
    val showTitleBar: Boolean = true,
    val showFooter: Boolean = false,
    val layoutId: Int = 2131100821,
    val lifecycleOwner: Lifecycle = activity.lifecycle,
) : BaseAdDelegate(lifecycleOwner, view), AdViewContract {

    /**
     * adStyle is always null and is never reassigned here.
     */
    private val adStyle: Int? = null

    private val shownTracker by lazy { AdHeightController(view.getAdView(), showCloseButton) }
    private val adCache by lazy { AdCache2() }        //缓存管理
    private val adCallback = RewardAdCallback(this)

    override fun hideAd() {
        view.hideAd()
    }

    override fun showAd() {
        view.showAd()
    }

    override fun showLoading() {
        view.showLoading()
    }

    override fun getAdView(): ViewGroup = view.getAdView()

    /**
     * Runs during construction, so onCreate and the first load happen as soon as the delegate is
     * built.
     */
    init {
        destroyView()
        showHomeAdBind(true)  // 初始加载广告
    }

    /**
     * Shrinks the ad area back to 0 after the ad is closed (the opposite of the expand done when an
     * ad is shown; does nothing unless the close button is on). RewardAdCallback posts it on close.
     */
    fun collapseAd() {
        shownTracker.collapse()
    }

    // region - 刷新管理 -

    /**
     * 上一次广告刷新的时间戳（毫秒）
     */
    private var lastRefreshTime = 0L

    /**
     * 最小刷新间隔（毫秒）
     * 可见性变化时，若距上次刷新足够久才重新加载广告
     */
    private val minRefreshIntervalMs = 3000L

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adCache.destroyExpiredAds()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Visibility changes within 3000 ms of the last refresh are ignored, which keeps rapid
        // toggles from reloading the ad.
        if (System.currentTimeMillis() - lastRefreshTime > minRefreshIntervalMs) {
            releaseAds()
            // The new visibility value is passed as isCreate.
            showHomeAdBind(isVisible)
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * **公开版本**：允许外部重新加载广告。
     */
    fun showHomeAdBind(isCreate: Boolean) {
        showJob = lifecycleOwner.coroutineScope.launchWhenStarted {
            AdRequestHelper.runAdRequest(
                AlnoLixCache.loadAd(placementId),
                { showView() },
                {
                    launch { loadBannerAd(ActivityNativeAdBinder(activity, layoutId, adStyle), isCreate) }
                }
            )
        }
    }

    /**
     * 启动广告刷新倒计时
     */
    fun startDuration() {
        // Old ads are released before scheduling, so only one countdown job is held in runAdLoad.
        releaseAds()
        loadJob = lifecycleOwner.coroutineScope.launch {
            val intervalSeconds = AlnoLixCache.loadAd(placementId).getRetryInterval()
            delay(intervalSeconds * 1000L)
            // While paused, the countdown restarts instead of loading, so a refresh waits for a
            // full interval after the resume.
            if (!pending) showHomeAdBind(true) else startDuration()
        }
    }
    // endregion

    // region - 广告加载 -
    /**
     * 实际加载广告并显示。
     */
    suspend fun loadBannerAd(adBinder: ActivityNativeAdBinder, isRefresh: Boolean) {
        val targetView = view.getAdView()
        val loadedAd = AdBannerLoader.loadBannerWhenReady(
            activity = activity, container = targetView, slot = adBinder,
            tracker = placementId, isForeground = isRefresh, analytics = adCallback
        )

        if (loadedAd != null) {
            shownTracker.expand()
            view.showAd()
            // Title bar and footer visibility are applied only after a successful load; a failed
            // load shows the fallback view instead.
            view.binding.dividerTop.isVisible = showTitleBar
            view.binding.dividerBottom.isVisible = showFooter
            // Loaded ads are kept in adCache so destroyExpiredAds can release them in onDestroy.
            adCache.addAd(loadedAd)
            currentAd = loadedAd
        } else {
            showView()
        }
    }
    // endregion
}
