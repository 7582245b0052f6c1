/*
 * Loads and renders a native ad for one placement. load creates an ATNative once per slot and
 * requests an ad. showIn takes the loaded NativeAd and starts an impression report; for
 * non-express ads it builds an ATNativeAdView around the caller's NativeAdContainer, filling its
 * title, description, call-to-action, icon and media views from the ad material and handing them
 * to prepare as click views. Like BannerAdSlot, each show or pause passes the stored extra data to
 * onBidError and drops the placement from the pending keys of provider 26.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import app.nativead.NativeAdContainer

class NativeAdSlot(activity: Any, type: Int) : AdAdapterBase(activity, type) {
    var nativeAd: NativeAd? = null
    @JvmField
    var nativeLoader: ATNative? = null
    @JvmField
    var placementId: String? = null
    @JvmField
    var ecpm = 0.0
    @JvmField
    var extraData = ""

    override fun load(unitId: String, params: HashMap<String, Any?>) {
        AnythinkSdkInitializer.NetworkFilter.applyNetworkFilter(false)
        placementId = unitId
        // A missing or empty value leaves extraData as an empty string.
        extraData = params["fs5j"]?.toString()?.takeIf { it.isNotEmpty() } ?: ""
        MyApp.context?.let {
            // The loader and its listeners are reused across loads; clear drops it so the next
            // load makes a new one.
            if (nativeLoader == null) {
                nativeLoader = ATNative(it, unitId, AdLoadAdapter(this, unitId)).apply {
                    setAdSourceStatusListener(AdSourceListener(this@NativeAdSlot, unitId))
                }
            }
            // A loader whose ad is not ready is removed from the pending keys before the new
            // request.
            nativeLoader?.checkAdStatus()?.takeIf { !it.isReady }?.let { removeFromCache() }

            val localExtra = mutableMapOf<String, Any>()
            val cellId = AdManager.appId
            localExtra["ad_choices_placement"] = 1
            // The local extra is set again on every load, before the request.
            nativeLoader?.setLocalExtra(localExtra)
            nativeLoader?.let { loader ->
                loader.makeAdRequest()
                // Returning here skips the failure report, which is reached only when there is no
                // context.
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun showIn(host: ViewGroup, cache: NativeAdContainer): Boolean {
        clearError()
        removeFromCache()
        nativeLoader?.let { loader ->
            nativeAd = loader.getNativeAd()
            val custom = loader.checkAdStatus()?.getATTopAdInfo()?.extInfoMap?.get("custom").toString()
            if (custom == "admob") {
                nativeLoader?.getNativeAd()
            }
        }
        nativeAd?.let { ad ->
            val network = AdPriceUtils2.mapNetworkFirmId(ad.getAdInfo().networkFirmId)
            // The impression report runs in GlobalScope, not tied to this slot; a failure to
            // launch it is swallowed.
            runCatching {
                GlobalScope.launch(block = ReportImpressionCoroutine(ad, AdFormat.TYPE_NATIVE, extraData, network, null) as suspend CoroutineScope.() -> Unit)
            }
            // The cache view is added into nativeAdView below, and a view may have only one
            // parent.
            if (cache.parent is ViewGroup) {
                val parent = cache.parent as ViewGroup
                parent.removeView(cache)
            }
            host.visibility = View.VISIBLE
            cache.visibility = View.VISIBLE
            ad.setNativeEventListener(NativeAdEventListener(this))
            ad.setDislikeCallbackListener(NativeDislikeCallback(this))

            // Express ads get no views built here, so the method ends with false for them.
            if (!ad.isNativeExpress) {
                // Without material there is nothing to bind, so the show reports false.
                val material = ad.adMaterial ?: return false
                // Any exception while building views is printed and the method falls through to
                // false; the return true inside exits showIn itself because runCatching is inline.
                runCatching {
                    // Falls back to the cache view's context when MyApp.context gives null.
                    val nativeAdView = ATNativeAdView(MyApp.context ?: cache.context)
                    val contentParams = RelativeLayout.LayoutParams(-2, -2)
                    contentParams.addRule(RelativeLayout.END_OF)
                    host.removeAllViews()
                    host.addView(nativeAdView, contentParams)

                    val info = ATNativePrepareInfo()
                    val clickViews = mutableListOf<View>()

                    val titleText = material.title
                    // A text view is filled, shown and made clickable only when its text is
                    // non-empty; otherwise it is hidden with GONE. The same rule holds for the
                    // description and call to action below.
                    cache.titleView?.let { title ->
                        if (!titleText.isNullOrEmpty()) {
                            (title as? TextView)?.text = titleText
                            info.titleView = title
                            clickViews.add(title)
                            title.visibility = View.VISIBLE
                        } else {
                            title.visibility = View.GONE
                        }
                    }

                    val descText = material.descriptionText
                    cache.descView?.let { desc ->
                        if (!descText.isNullOrEmpty()) {
                            (desc as? TextView)?.text = descText
                            info.descView = desc
                            clickViews.add(desc)
                            desc.visibility = View.VISIBLE
                        } else {
                            desc.visibility = View.GONE
                        }
                    }

                    val ctaText = material.callToActionText
                    cache.callToActionView?.let { cta ->
                        if (!ctaText.isNullOrEmpty()) {
                            (cta as? TextView)?.text = ctaText
                            info.ctaView = cta
                            clickViews.add(cta)
                            cta.visibility = View.VISIBLE
                        } else {
                            cta.visibility = View.GONE
                        }
                    }

                    val iconView = material.adIconView
                    val iconUrl = material.iconImageUrl
                    // Prefers the icon view the SDK supplies, then an image loaded from the icon
                    // URL; with neither, the container turns INVISIBLE and keeps its space.
                    cache.adIconView?.let { container ->
                        container.removeAllViews()
                        val img = ATNativeImageView(cache.context)
                        when {
                            iconView != null -> {
                                container.addView(iconView)
                                info.iconView = iconView
                                clickViews.add(iconView)
                                container.visibility = View.VISIBLE
                            }
                            !iconUrl.isNullOrEmpty() -> {
                                container.addView(img)
                                img.setImage(iconUrl)
                                info.iconView = img
                                clickViews.add(img)
                                container.visibility = View.VISIBLE
                            }
                            else -> {
                                container.visibility = View.INVISIBLE
                            }
                        }
                    }

                    val mediaContainer = FrameLayout(cache.context)
                    val mediaView = material.getAdMediaView(mediaContainer)
                    val mediaParams = FrameLayout.LayoutParams(-1, -2)
                    mediaContainer.removeAllViews()
                    // Prefers the SDK's media view, detached from any old parent and centred, then
                    // the main image; with neither, the media container is GONE. Only the main
                    // image is also set as info.mainImageView.
                    when {
                        mediaView != null -> {
                            if (mediaView.parent != null) {
                                val p = mediaView.parent as ViewGroup
                                p.removeView(mediaView)
                            }
                            mediaParams.gravity = Gravity.CENTER
                            mediaView.layoutParams = mediaParams
                            mediaContainer.addView(mediaView, mediaParams)
                            clickViews.add(mediaView)
                            mediaContainer.visibility = View.VISIBLE
                        }
                        !material.mainImageUrl.isNullOrEmpty() -> {
                            val mainImg = ATNativeImageView(cache.context)
                            mainImg.setImage(material.mainImageUrl)
                            mainImg.layoutParams = mediaParams
                            mediaContainer.addView(mainImg, mediaParams)
                            info.mainImageView = mainImg
                            clickViews.add(mainImg)
                            mediaContainer.visibility = View.VISIBLE
                        }
                        else -> {
                            mediaContainer.removeAllViews()
                            mediaContainer.visibility = View.GONE
                        }
                    }

                    val viewParams = RelativeLayout.LayoutParams(-1, -2)
                    viewParams.addRule(RelativeLayout.END_OF)
                    cache.mediaView?.removeAllViews()
                    // The media container goes inside the cache's media view, replacing whatever
                    // an earlier show left there.
                    cache.mediaView?.addView(mediaContainer, viewParams)
                    info.clickViewList = clickViews
                    // The cache is wrapped in nativeAdView before renderAdContainer and prepare
                    // receive it together with the collected click views.
                    nativeAdView.addView(cache)
                    ad.renderAdContainer(nativeAdView, cache)
                    ad.prepare(nativeAdView, info)
                    return true
                }.onFailure { it.printStackTrace() }
            }
        }
        return false
    }

    override fun clear() {
        // Drops the ad and loader without destroying them, so the next load builds a new ATNative.
        nativeAd = null
        nativeLoader = null
    }

    override fun isEmpty(): Boolean {
            nativeLoader?.checkAdStatus()?.takeIf { !it.isReady }?.let { removeFromCache() }
            // True whenever there is no loader or its ad is not ready; a not-ready loader is also
            // dropped from the pending keys.
            return nativeLoader?.checkAdStatus()?.isReady != true
        }

    override fun onPause() {
        clearError()
        nativeLoader?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap?.get("custom")?.toString()?.let { custom ->
            if (custom == "admob") {
                nativeLoader?.getNativeAd()
            }
        }
        removeFromCache()
    }

    /** Hands the stored extra data on as the bid message before a show, as SplashController.show does. */
    fun clearError() = onBidError(extraData)

    fun removeFromCache() {
        placementId?.let { id ->
            (AdProviderRegistry.INSTANCE.getProvider(26) as? AnythinkSdkInitializer)?.pendingKeys?.remove(id)
        }
    }
}
