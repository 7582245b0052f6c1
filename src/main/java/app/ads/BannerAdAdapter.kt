/*
 * Loads and displays a Facebook Audience Network banner as one of two kinds: a native banner or a
 * standard 50-high AdView. Both kinds are loaded with a bid token taken from params. showIn puts
 * the held banner view into the container, and the standard view takes priority over a loaded
 * native ad. The standard view's events reach the adapter through the inner listener, while native
 * load events go to NativeAdListenerImpl. release destroys and clears both ads.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import java.util.HashMap

class BannerAdAdapter(any: Any, index: Int) : BannerAdapterBase(any, index) {

    var bannerView: AdView? = null
    var nativeBannerAd: NativeBannerAd? = null

    override fun load(adId: String, isNative: Boolean, params: HashMap<String, Any>) {
        val context = MyApp.context
        if (isNative) {
            // The bid token is read from params under a fixed key and handed to the load config.
            val bidToken = params["UHYvw3g3"].toString()
            // With no application context the native branch returns without sending a request and
            // without a failure callback.
            if (context != null) {
                val nativeAd = NativeBannerAd(context, adId)
                this.nativeBannerAd = nativeAd
                val listener = NativeAdListenerImpl(adId, this)
                val config = nativeAd.buildLoadAdConfig()
                    .withBid(bidToken)
                    .withAdListener(listener)
                    .build()
                nativeAd.loadAd(config)
            }
        } else {
            val adView = AdView(context, adId, AdSize.BANNER_HEIGHT_50)
            this.bannerView = adView
            // Any exception while building or starting the standard banner load is reported as
            // load failure -10007 instead of being thrown; the native branch has no such guard.
            try {
                val bidToken = params["UHYvw3g3"].toString()
                val config = adView.buildLoadAdConfig()
                    .withBid(bidToken)
                    .withAdListener(BannerAdListener2())
                    .build()
                adView.loadAd(config)
            } catch (th: Throwable) {
                notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
            }
        }
    }

    override fun showIn(activity: FragmentActivity, container: ViewGroup): Boolean {
        val currentBannerView = this.bannerView

        // A held standard banner view wins over the native ad. It is first detached from its
        // previous parent, since a View can have only one parent and addView would otherwise
        // throw.
        if (currentBannerView != null) {
            if (currentBannerView.getParent() is ViewGroup) {
                (bannerView?.getParent() as ViewGroup).removeView(bannerView)
            }
            container.setVisibility(View.VISIBLE)
            container.removeAllViews()
            container.addView(this.bannerView)
            return true
        }

        val nativeAd = this.nativeBannerAd
        // The native ad is rendered only once it reports loaded, and each call renders a new view
        // into the container.
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            val context = MyApp.context
            val viewAttributes = NativeAdViewAttributes(context)
                .setBackgroundColor(-1)
                .setTitleTextColor(-11643291)
                .setDescriptionTextColor(-7301988)
                .setButtonBorderColor(-12549889)
                .setButtonTextColor(-1)
                .setButtonColor(-12549889)

            val adView = NativeBannerAdView.render(
                activity,
                checkNotNull(this.nativeBannerAd),
                NativeBannerAdView.Type.HEIGHT_50,
                viewAttributes
            )
            container.removeAllViews()
            container.addView(adView)
            return true
        }

        // false tells the caller that nothing was placed in the container.
        return false
    }

    override fun release() {
        // Both ads are destroyed and their references cleared, so showIn returns false until load
        // runs again.
        bannerView?.destroy()
        bannerView = null

        nativeBannerAd?.unregisterView()
        nativeBannerAd?.destroy()
        nativeBannerAd = null
    }

    override fun isShowing(): Boolean {
        return bannerView == null && nativeBannerAd == null
    }

    override fun onClosed() {
    }

    /**
     * An inner class, so it can call the adapter's notify methods; it maps each SDK event of the
     * standard banner to one of them.
     */
    inner class BannerAdListener2 : AdListener {
        override fun onAdClicked(ad: Ad) {
            this@BannerAdAdapter.notifyClicked()
        }

        override fun onAdLoaded(ad: Ad) {
            this@BannerAdAdapter.notifyLoaded()
        }

        override fun onError(ad: Ad, adError: AdError) {
            this@BannerAdAdapter.notifyLoadFailed(adError.errorCode, adError.errorMessage)
        }

        override fun onLoggingImpression(ad: Ad) {
            this@BannerAdAdapter.notifyImpression()
        }
    }
}
