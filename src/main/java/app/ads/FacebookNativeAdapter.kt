/*
 * Wraps a Facebook NativeAd behind AdAdapterBase. load replaces any previous ad and starts a
 * bid-based load, and FacebookNativeListener forwards the SDK's error, load, click and impression
 * callbacks into the base-class hooks. showIn fills the slots of a NativeAdContainer, wraps it in
 * a NativeAdLayout with an AdOptionsView, registers it for interaction and puts it into the host
 * container. clear destroys the ad.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.nativead.NativeAdContainer as NativeAdView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
class FacebookNativeAdapter(
    listener: Any,
    code: Int
) : AdAdapterBase(listener, code) {
    /**
     * Set as soon as load starts, so isEmpty is already false before the SDK reports a result.
     * Only clear resets it to null.
     */
    var nativeAd: NativeAd? = null

    override fun load(placementId: String, extras: HashMap<String, Any>) {
        val ctx = MyApp.context
        // The previous ad is destroyed before it is replaced, so repeated loads do not keep old
        // SDK instances alive.
        nativeAd?.destroy()
        nativeAd = NativeAd(ctx, placementId)

        // Only failures thrown while building or starting the load land here. Asynchronous load
        // errors arrive through FacebookNativeListener.onError.
        runCatching {
            // The extras value is turned into a string with toString() and passed as the bid
            // payload.
            val builder = nativeAd?.buildLoadAdConfig()
                ?.withBid(extras["UHYvw3g3"].toString())
                ?.withAdListener(FacebookNativeListener())

            nativeAd?.loadAd(builder?.build())
        }.onFailure {
            onLoadFailed((-10007), "ERROR_LOAD_EXCEPTION")
        }
    }

    override fun onPause() {}

    override fun isEmpty(): Boolean {
        return nativeAd == null
    }

    override fun showIn(
        container: ViewGroup,
        adLayout: NativeAdView
    ): Boolean {
        // Any throwable while rendering is printed and turned into false, so the caller sees a
        // plain failed show.
        return try {
            val ad = nativeAd
            if (ad == null) return false

            // A view can have only one parent, so adLayout is detached first; adding it to adView
            // later would otherwise throw.
            if (adLayout.parent is ViewGroup) {
                (adLayout.parent as ViewGroup).removeView(adLayout)
            }

            container.visibility = View.VISIBLE
            adLayout.visibility = View.VISIBLE

            // Drops the ad's earlier view registration, so the ad can be shown again and
            // registered on the new NativeAdLayout.
            ad.unregisterView()

            // Falls back to the layout's own context when the app context is null.
            val ctx = MyApp.context ?: adLayout.context
            val adView = NativeAdLayout(ctx)

            // Add the clickable elements
            val clickableViews = ArrayList<View>()
            // Emptying the containers removes MediaViews left from an earlier show before new ones
            // are added below.
            val mediaContainer = adLayout.mediaView
            if (mediaContainer != null) {
                mediaContainer.removeAllViews()
                clickableViews.add(mediaContainer)
            }

            val iconContainer = adLayout.adIconView
            if (iconContainer != null) {
                iconContainer.removeAllViews()
                clickableViews.add(iconContainer)
            }

            val titleView = adLayout.titleView
            if (titleView != null) {
                // Only TextView slots get text, but any non-null slot is still added as clickable.
                if (titleView is TextView) {
                    titleView.text = ad.advertiserName
                }
                clickableViews.add(titleView)
            }

            val bodyView = adLayout.descView
            if (bodyView != null) {
                if (bodyView is TextView) {
                    bodyView.text = ad.adBodyText
                }
                clickableViews.add(bodyView)
            }

            val ctaView = adLayout.callToActionView
            if (ctaView != null) {
                if (ctaView is TextView) {
                    ctaView.text = ad.adCallToAction
                }
                clickableViews.add(ctaView)
            }

            // MediaViews used for rendering the main media and the icon.
            val adMedia = MediaView(adLayout.context)
            val adIcon = MediaView(adLayout.context)
            val adMediaContainer = adLayout.mediaView
            adMediaContainer?.addView(adMedia)

            val adIconContainer = adLayout.adIconView
            adIconContainer?.addView(adIcon)

            // Add the AdOptionsView
            val adChoicesRelLayout: RelativeLayout.LayoutParams
            // Walks backwards so that removeViewAt does not shift indices not yet visited, which
            // removes every earlier AdOptionsView and leaves one.
            for (i in adLayout.childCount - 1 downTo 0) {
                if (adLayout.getChildAt(i) is AdOptionsView) adLayout.removeViewAt(i)
            }
            // The options view is tied to this ad and to the NativeAdLayout it is registered in.
            val adChoicesView: AdOptionsView = AdOptionsView(adLayout.context, ad, adView)
            adChoicesRelLayout = RelativeLayout.LayoutParams(
                /* width = */ RelativeLayout.LayoutParams.WRAP_CONTENT,
                /* height = */ RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            adChoicesRelLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            adChoicesRelLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            adLayout.addView(adChoicesView, adChoicesRelLayout)
            adChoicesView.bringToFront()

            // Put the ad layout inside the NativeAdLayout
            val rl: RelativeLayout.LayoutParams
            rl = RelativeLayout.LayoutParams(
                /* width = */ RelativeLayout.LayoutParams.WRAP_CONTENT,
                /* height = */ RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            rl.addRule(RelativeLayout.END_OF)
            // adLayout becomes the child of the NativeAdLayout, which is the view that gets
            // registered for interaction.
            adView.addView(adLayout, rl)

            // Register the ad with the adView.
            ad.registerViewForInteraction(adView, adMedia, adIcon, clickableViews)

            // Tag the native ad components.
            NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON)
            // Tags the text slots so the SDK can tell which view holds the title, body and call to
            // action.
            val titleTagView = adLayout.titleView
            if (titleTagView != null) {
                NativeAdBase.NativeComponentTag.tagView(
                    titleTagView, NativeAdBase.NativeComponentTag.AD_TITLE
                )
            }

            val bodyTagView = adLayout.descView
            if (bodyTagView != null) {
                NativeAdBase.NativeComponentTag.tagView(
                    bodyTagView, NativeAdBase.NativeComponentTag.AD_BODY
                )
            }

            val ctaTagView = adLayout.callToActionView
            if (ctaTagView != null) {
                NativeAdBase.NativeComponentTag.tagView(
                    ctaTagView, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
                )
            }

            // The host container keeps only this ad's view.
            container.removeAllViews()
            val loadLayout: RelativeLayout.LayoutParams
            loadLayout = RelativeLayout.LayoutParams(
                /* width = */ RelativeLayout.LayoutParams.MATCH_PARENT,
                /* height = */ RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            loadLayout.addRule(RelativeLayout.END_OF)
            container.addView(adView, loadLayout)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * After this, isEmpty returns true and the next load starts from a fresh ad.
     */
    override fun clear() {
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Declared inner so that its callbacks can reach the adapter's base-class hooks.
     */
    inner class FacebookNativeListener : NativeAdListener {
        override fun onError(ad: Ad, adError: AdError) {
            val code = adError.errorCode
            val msg = adError.errorMessage
            onLoadFailed(code, msg)
        }

        override fun onAdLoaded(ad: Ad) {
            // Records the step, then signals that loading finished.
            onStep(11)
            notifyDone()
        }

        override fun onAdClicked(ad: Ad) {
            // A click is reported to the base class as an ad opening.
            onAdOpened()
        }

        override fun onMediaDownloaded(ad: Ad) {}

        override fun onLoggingImpression(ad: Ad) {
            // The SDK's impression logging is what marks the ad as finished.
            notifyFinished()
        }
    }
}
