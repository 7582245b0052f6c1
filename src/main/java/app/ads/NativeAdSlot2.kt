/*
 * Loads an AdMob native ad for an adapter slot and binds it into an app-supplied NativeAdContainer
 * template. load parses price and ad type from the params map, then runs NativeAdLoadTask on the
 * main dispatcher with this slot. showIn needs nativeAd to be set first. It wraps the template in
 * a fresh NativeAdView, registers each template view with its matching asset and places the result
 * in the container. clear destroys both, after which isEmpty is true.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.nativead.NativeAdContainer

class NativeAdSlot2(context: Any?, adType: Int) : AdAdapterBase(context, adType) {
    @JvmField
    var nativeAd: NativeAd? = null
    var adView: NativeAdView? = null
    @JvmField
    var rawPrice: Double = 0.0
    /**
     * Holds the parsed price in whole units and is reset to 0 at the start of every load, so a
     * failed parse never keeps an older price.
     */
    @JvmField
    var price: Double = 0.0
    @JvmField
    var priceText: String? = null
    @JvmField
    var placement: String? = null
    @JvmField
    var adType: String? = null
    /** The AdMob ad source that filled the ad (set by the load listener). */
    @JvmField
    var adSourceId: String = ""

    /**
     * The price param is in hundredths, so "250" gives 2.5. A missing entry stringifies to "null",
     * which fails to parse; that is caught, and price stays 0.
     */
    override fun load(adId: String, params: HashMap<String, Any?>) {
        price = 0.0
        try {
            priceText = params["WSsHfD0y"].toString()
            val pt = priceText
            if (pt != null && pt.length > 0) {
                price = pt.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val adTypeVal = params["fs5j"]
        // A missing or non-String entry leaves adType as an empty string.
        adType = adTypeVal as? String ?: ""
        val ctx = MyApp.context
        // When MyApp.context returns null, loading fails at once with -10008 and the load task never
        // starts.
        if (ctx != null) {
            // The task receives this slot and the application context; the launched job is not
            // kept, so nothing here can cancel it.
            GlobalScope.launch(Dispatchers.Main) { NativeAdLoadTask(adId, this@NativeAdSlot2, ctx, null).invokeSuspend(Unit) }
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showIn(container: ViewGroup, view: NativeAdContainer): Boolean {
        // With no loaded ad, no view is touched and false is returned.
        val loadedAd = nativeAd ?: return false
        val contextView = view
        try {
            // A view can have only one parent, so the template is detached before it is re-added
            // inside the new NativeAdView.
            if (contextView.getParent() is ViewGroup) {
                (contextView.getParent() as ViewGroup).removeView(contextView)
            }
            container.visibility = 0
            contextView.visibility = 0
            // Falls back to the template's own context when MyApp.context returns null.
            val ctx = MyApp.context ?: contextView.context
            adView = NativeAdView(ctx)

            // Map title
            val titleView = contextView.titleView
            // Title, body and call-to-action views get their text only if they are TextViews, but
            // each is registered on the NativeAdView either way.
            if (titleView != null) {
                if (titleView is TextView) titleView.text = loadedAd.headline
                adView?.headlineView = titleView
            }
            // Map description
            val descView = contextView.descView
            if (descView != null) {
                if (descView is TextView) descView.text = loadedAd.body
                adView?.bodyView = descView
            }
            // Map CTA
            val ctaView = contextView.callToActionView
            if (ctaView != null) {
                if (ctaView is TextView) ctaView.text = loadedAd.callToAction
                adView?.callToActionView = ctaView
            }
            // Map media view
            val mediaContainer = contextView.mediaView
            if (mediaContainer != null) {
                // The media slot is emptied and given a fresh MediaView that is match-parent wide,
                // wrap-content high and centered (rule 13).
                mediaContainer.removeAllViews()
                val mediaView = MediaView(contextView.context)
                mediaContainer.addView(mediaView)
                val mediaParams = RelativeLayout.LayoutParams(-1, -2)
                mediaParams.addRule(13)
                mediaView.setLayoutParams(mediaParams)
                adView?.mediaView = mediaView
            }
            // Map icon
            val iconContainer = contextView.adIconView
            if (iconContainer != null) {
                iconContainer.removeAllViews()
                val imageView = ImageView(contextView.context)
                iconContainer.addView(imageView)
                // addView gave the ImageView default layout params, so they are non-null here and
                // are set to match parent (-1).
                val iconParams = imageView.layoutParams
                iconParams.width = -1
                iconParams.height = -1
                val icon = loadedAd.icon
                if (icon != null) {
                    val drawable = icon.drawable
                    if (drawable != null) imageView.setImageDrawable(drawable)
                }
                adView?.iconView = imageView
            }
            // Map advertiser / ad flag
            val flagView = contextView.adFlagView
            if (flagView != null) {
                adView?.advertiserView = flagView
            } else {
                // Without a template flag view, a small "Ad" label is built with centered text
                // (gravity 17), pinned to the top (rule 10) and added to the template.
                val defaultFlag = TextView(contextView.context)
                val flagParams = RelativeLayout.LayoutParams(50, 35)
                flagParams.addRule(10)
                flagParams.setMargins(15, 0, 15, 0)
                defaultFlag.setLayoutParams(flagParams)
                defaultFlag.setBackgroundColor(Color.argb(255, 234, 234, 234))
                defaultFlag.gravity = 17
                defaultFlag.text = "Ad"
                defaultFlag.textSize = 10.0f
                defaultFlag.setTextColor(Color.argb(255, 45, 174, 201))
                adView?.advertiserView = defaultFlag
                defaultFlag.bringToFront()
                contextView.addView(defaultFlag)
            }
            // setNativeAd follows the registration of every asset view, so the ad is attached to
            // the views assigned above.
            adView?.setNativeAd(loadedAd)
            adView?.adChoicesView?.bringToFront()
            val innerParams = RelativeLayout.LayoutParams(-2, -2)
            innerParams.addRule(17)
            adView?.addView(contextView, innerParams)
            // The container's old children are removed before the NativeAdView is added, so it
            // ends up holding only this ad.
            container.removeAllViews()
            val outerParams = RelativeLayout.LayoutParams(-1, -2)
            outerParams.addRule(17)
            container.addView(adView, outerParams)
            return true
        } catch (e: Throwable) {
            // Any throw while binding returns false, and views changed before it stay as they are.
            e.printStackTrace()
            return false
        }
    }

    /**
     * The view is destroyed before the ad. Only the ad reference is cleared, which is what isEmpty
     * checks.
     */
    override fun clear() {
        adView?.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onPause() {}

    override fun isEmpty(): Boolean = nativeAd == null
}
