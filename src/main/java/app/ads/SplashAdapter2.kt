/*
 * Wraps a TradPlus splash ad as a banner provider. loadAd either runs CacheWarmupJob in
 * GlobalScope or calls loadSplash directly. loadSplash builds one TPSplash per adapter and wires
 * its listeners, and show places the ad in a container in the given activity. The placementId set
 * while loading is the key that removeFromCache drops from the TradPlus adapter whenever the ad is
 * not ready.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.splash.SplashMgr
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SplashAdapter2(
    provider: Any,
    priority: Int,
) : BannerAdProvider2(provider, priority) {

    @JvmField
    var placementId: String = ""
    @JvmField
    var adUnitKey: String = ""
    @JvmField
    var lastPrice: Double = 0.0
    var splashAd: TPSplash? = null
    @JvmField
    var adContainer: ViewGroup? = null

    @JvmField
    var parentContainer: ViewGroup? = null

    override fun loadAd(customId: String, config: HashMap<String, Any?>) {
        val context = MyApp.context ?: return
        // Units that AdPriceUtils reports as available go through the warm-up job. Others load at
        // once with no cache key.
        if (AdPriceUtils.isAdUnitAvailable(customId)) {
            GlobalScope.launch {
                CacheWarmupJob(context, customId, this@SplashAdapter2, config).run()
            }
        } else {
            loadSplash(customId, null, config)
        }
    }

    override fun refresh() {
        removeFromCache()
    }

    override fun show(activity: Activity): Boolean {
        GlobalTradPlus.getInstance().refreshContext(activity)
        val splash = splashAd
        // Returns false without touching any views when there is no ad or it is not ready.
        if (splash == null || !splash.isReady) return false
        val intent = activity.intent ?: Intent()
        val splashViewId = intent.getStringExtra("FgSMsQz6")
        // If the intent has no view id extra, the ad goes into an adapter-owned full-screen
        // FrameLayout added to the content view. Otherwise it goes into the activity's view with
        // that resource name.
        if (TextUtils.isEmpty(splashViewId)) {
            try {
                val container = adContainer ?: run {
                    val l = FrameLayout(activity)
                    l.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    adContainer = l
                    l
                }
                container.removeAllViews()
                parentContainer = activity.findViewById<ViewGroup>(android.R.id.content)
                // Detaching first lets the reused container be added to this content view again.
                // If addView throws, the catch falls back to showAd() with no container.
                parentContainer?.removeView(adContainer)
                parentContainer?.addView(adContainer)
                splashAd?.showAd(container)
            } catch (e: Exception) {
                e.printStackTrace()
                splashAd?.showAd()
            }
        } else {
            val resId = activity.resources.getIdentifier(splashViewId, "id", activity.packageName)
            // getIdentifier returns 0 when no id has that name, so show reports failure.
            if (resId <= 0) return false
            adContainer = activity.findViewById(resId)
            adContainer!!.visibility = View.VISIBLE
            splashAd?.showAd(adContainer!!)
        }
        return true
    }

    override fun destroy() {
        splashAd?.setAdListener(null)
        splashAd?.onDestroy()
        splashAd = null
    }

    override fun needsReload(): Boolean {
        val splash = splashAd
        // If the adapter holds an ad that is not ready, its placement is dropped. The method
        // returns true whenever no ready ad remains.
        if (splash != null && !splash.isReady) {
            removeFromCache()
        }
        val splash2 = splashAd
        return splash2 == null || !splash2.isReady
    }

    fun loadSplash(
        customId: String,
        cacheKey: String?,
        config: HashMap<String, Any?>,
    ) {
        TradPlusAdapter.PlacementConfig.applySegment(customId)
        placementId = customId
        adUnitKey = config["fs5j"] as? String ?: ""
        val hasConfig = config["xfk3"] is String
        val context = MyApp.context ?: run {
            onAdFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        var loaded = splashAd
        // The TPSplash and its listeners are built only on the first load. Later calls reuse it
        // and just reload.
        if (loaded == null) {
            loaded = TPSplash(context, customId)
            // 通过反射将 SplashMgr 内部的加载监听替换为代理
            try {
                // Any reflection failure is printed and ignored, so loading continues with the
                // SDK's own listener.
                val mgrObject: Any? = try {
                    val declaredField = TPSplash::class.java.getDeclaredField("b")
                    declaredField.isAccessible = true
                    declaredField.get(loaded)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val mgr = mgrObject as SplashMgr
                val listenerField = mgr.javaClass.getDeclaredField("p")
                listenerField.isAccessible = true
                val listener = listenerField.get(mgr) as LoadAdListener
                val unitIdField = mgr.javaClass.getDeclaredField("g")
                unitIdField.isAccessible = true
                val unitId = unitIdField.get(mgr) as String
                listenerField.set(mgr, SplashLoadListenerProxy(mgr, unitId, listener))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            splashAd = loaded
            loaded.setCustomParams(config)
            if (cacheKey != null && !cacheKey.isNullOrBlank()) {
                loaded.setDefaultConfig(cacheKey)
            }
            if (!loaded.isReady) {
                removeFromCache()
            }
            loaded.setAutoLoadCallback(true)
            loaded.setAdListener(SplashAdListenerImpl(this, customId))
            loaded.setAllAdLoadListener(BiddingListener(this, customId))
        } else if (!loaded.isReady) {
            removeFromCache()
        }
        // The assertion holds because loaded is either the existing splashAd or the one just
        // created.
        loaded!!.loadAd(null)
    }

    fun removeFromCache() {
        // The placement key is removed only if registry provider 22 is a TradPlusAdapter.
        val adapter = AdProviderRegistry.INSTANCE.getProvider(22)
        if (adapter is TradPlusAdapter) {
            adapter.activeKeys.remove(placementId)
        }
    }
}
