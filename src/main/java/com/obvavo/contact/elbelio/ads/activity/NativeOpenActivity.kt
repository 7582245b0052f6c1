/*
 * Shows a native ad as a page opened for a placement taken from the intent. The launcher sets the
 * companion listener and format, and initData copies them before calling loadAd. loadAd always
 * asks FeatureState.load for a non-forced load into the container. The activity finishes if the
 * extra is missing or the load returns null. Show, click and show-failure events go to the
 * listener, but a click does not finish the page. Close is reported only through notifyAdClosed,
 * and the back button is swallowed.
 */
package com.obvavo.contact.elbelio.ads.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import admodel.AdFormat
import app.ads.BaseAdController
import app.nativead.NativeAdContainer as NativeAdView
import app.ads4.NativeAdViewProvider
import app.base.AppMVVMActivity
import viewmodel.BaseViewModel
import unnamed.FeatureState
import app.listeners.ClickUtils
import app.logging.SystemBarSizes
import app.ui.actions.UiCallback
import app.ui.binding.FrameBinding
import app.viewbinding.ViewFinder
import dravovex.AdErrorCode
import dravovex.AdReporter
import ads.delegate.PageAdCallback
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView

class NativeOpenActivity : AppMVVMActivity<BaseViewModel, FrameBinding>(FrameBinding::inflate) {

    override fun isNativeOpenActivity(): Boolean = true


    private var loadedAd: BaseAdController? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The bottom divider is sized to the navigation bar height. A click on the title text is
        // routed to a UiCallback bound to this activity.
        SystemBarSizes.applyNavigationBarHeight(binding.dividerBottom)
        ClickUtils.setOnClick(binding.titleText, UiCallback(this, 9))
    }

    private fun loadAd() {
        val placement = intent?.getStringExtra("OjTuI80FnC2")
        if (placement == null) {
            finish()
            return
        }
        // forceLoad is always false here. With no format set, INTER is used.
        loadedAd = FeatureState.load(
            this,
            binding.container,
            nativeAdProvider,
            placement,
            false,
            adType ?: AdFormat.INTER,
            loadCallback
        )
        if (loadedAd == null) {
            finish()
            return
        }
    }

    companion object {
        @JvmField
        var pendingAd: PageAdCallback? = null
        @JvmField
        var pendingAdType: AdFormat? = null
    }

    private var adListener: PageAdCallback? = null

    /** Tells the page's ad listener that the ad was closed. */
    fun notifyAdClosed() {
        adListener?.onClose()
    }

    private var adType: AdFormat? = null

    override fun initData() {
        adListener = pendingAd
        adType = pendingAdType
        loadAd()
    }

    private val loadCallback = object : AdReporter() {
        override fun onLoaded() {
            loadAd()
        }

        override fun onClick(adUnitId: String, error: String?) {
            // Unlike the close path, a click only reports and leaves the page open.
            adListener?.onClick(adUnitId, error)
        }


        override fun onShow(adUnitId: String) {
            adListener?.onShow(adUnitId)
        }

        // Left empty, so the listener hears of a close only when notifyAdClosed is called.
        override fun onClose() {

        }


        override fun onShowFailed(
            adUnitId: String,
            code: AdErrorCode,
            adValue: Int,
            placement: String?
        ) {
            adListener?.onShowFailed(adUnitId, code, adValue, placement)
        }
    }
    private val nativeAdProvider = object : NativeAdViewProvider {
        override fun createNativeAdView(): NativeAdView {
            // Every view looked up below must exist in this layout; required throws with the
            // missing view's resource name.
            val adView = layoutInflater.inflate(2131559650, null, false)

            // Looks up a view the layout must contain, failing with its resource name if absent
            @Suppress("UNCHECKED_CAST")
            fun <T : View> required(id: Int): T =
                ViewFinder.find(id, adView) as T?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + adView.resources.getResourceName(id)
                    )

            val icon = required<AdIconView>(2131364098)
            val cta = required<AppCompatTextView>(2131364103)
            val desc = required<TextView>(2131364107)
            val title = required<TextView>(2131364112)
            val mediaView = required<MediaView>(2131364115)
            // Checked for presence only; the reference is not kept.
            required<CardView>(2131364857)
            val flag = required<AppCompatImageView>(2131365310)
            // The layout root must be a RelativeLayout, or this cast throws.
            val root = adView as RelativeLayout
            return NativeAdView(this@NativeOpenActivity)
                .apply {
                    addView(root)
                    titleView = title
                    descView = desc
                    adIconView = icon
                    callToActionView = cta
                    this.mediaView = mediaView
                    adFlagView = flag
                }
        }
    }

    /**
     * super is not called, so the system back action neither closes the page nor notifies the
     * listener. The annotation silences the lint check that expects the super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }
}
