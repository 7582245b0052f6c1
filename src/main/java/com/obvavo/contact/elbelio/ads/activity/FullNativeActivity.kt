/*
 * Shows a native ad filling the screen in place of an interstitial. The launching code puts a
 * listener and an ad format in the companion fields. initData copies them into instance fields and
 * calls loadAd, which passes the frame, a view provider and a reporter to FeatureState.load, using
 * the placement from the intent. The activity finishes at once if there is no listener, if it is
 * being restored, if the placement is missing, or if the load returns null. Reporter events go to
 * the listener, and onDestroy reports the close and clears the companion fields.
 */
package com.obvavo.contact.elbelio.ads.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import admodel.AdFormat
import app.ads.BaseAdController
import app.nativead.NativeAdContainer as NativeAdView
import app.ads4.NativeAdViewProvider
import app.base.AppMVVMActivity
import app.callbacks.ViewCallback
import unnamed.FeatureState
import app.listeners.ClickUtils
import viewmodel.BaseViewModel
import app.ui.binding.FrameContainerBinding
import app.viewbinding.ViewFinder
import dravovex.AdErrorCode
import dravovex.AdReporter
import ads.delegate.InterAdCallback
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import np.NPFog

class FullNativeActivity : AppMVVMActivity<BaseViewModel, FrameContainerBinding>(
    FrameContainerBinding::inflate
) {

    
    /**
     * Result of FeatureState.load; a null value makes loadAd finish the activity.
     */
    private var loadedAd: BaseAdController? = null
    private var placement: String? = null

    
    /**
     * Captured in onCreate so that loadAd can see the flag written by onSaveInstanceState. A
     * recreated instance then closes instead of loading a second ad.
     */
    private var savedState: Bundle? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getStatusBarColor() = 2131100821

    private fun loadAd(forceLoad: Boolean) {

        // Close when there is no listener or the activity is being restored from saved state
        if (adListener == null || savedState?.getBoolean("slTKJPXLnw", false) == true) {
            finish()
            return
        }
        // A missing extra means there is nothing to load, so the activity ends.
        placement = intent?.getStringExtra("OjTuI80FnC")
        if (placement == null) {
            finish()
            return
        }
        // forceLoad is true on the first call from initData and false when the reporter's onLoaded
        // calls back in. With no format set, INTER is used.
        loadedAd = FeatureState.load(
            this,
            binding.frame,
            nativeAdProvider,
            placement!!,
            forceLoad,
            adType ?: AdFormat.INTER,
            loadCallback
        )
        if (loadedAd == null) {
            finish()
            return
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place if the base class's
        // creation path reaches loadAd.
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // placement is only set once loadAd got past the listener and restore checks, so runs
            // that ended early report no close.
            if (placement != null) {
                adListener?.onClose()
            }
            binding.frame.removeAllViews()
            // The companion fields outlive the activity, so they are cleared here and a later
            // launch must set them again.
            pendingAd = null
            adListener = null
            adType = null
            pendingAdType = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("slTKJPXLnw", true)
    }

    /**
     * Handoff slots set by the launcher before starting this activity, read once in initData.
     */
    companion object {
        var pendingAd: InterAdCallback? = null
        var pendingAdType: AdFormat? = null
    }

    private var adListener: InterAdCallback? = null

    private var adType: AdFormat? = null

    override fun initData() {
        adListener = pendingAd
        adType = pendingAdType
        loadAd(true)
    }

    private val loadCallback = object : AdReporter() {
        override fun onLoaded() {
            loadAd(false)
        }

        override fun onClick(adUnitId: String, error: String?) {
            adListener?.onClick(adUnitId, error)
            // A click reports to the listener and then closes the ad screen.
            finish()
        }


        override fun onShow(adUnitId: String) {
            adListener?.onShow(adUnitId)
        }

        // Close is reported from onDestroy instead, so it fires once whatever ended the activity.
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
            val adView = layoutInflater.inflate(NPFog.d(2145598689), null, false)

            // Looks up a view the layout must contain, failing with its resource name if absent
            @Suppress("UNCHECKED_CAST")
            fun <T : View> required(id: Int): T =
                ViewFinder.find(id, adView) as T?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + adView.resources.getResourceName(id)
                    )

            val icon = required<AdIconView>(2131364098)
            // Views fetched without keeping them are only checked for presence; a missing one
            // throws with its resource name.
            required<AppCompatTextView>(2131364101)
            val cta = required<AppCompatTextView>(2131364103)
            val desc = required<AppCompatTextView>(2131364107)
            val title = required<AppCompatTextView>(2131364112)
            val mediaView = required<MediaView>(2131364115)
            required<CardView>(2131364854)
            val flag = required<AppCompatImageView>(2131365310)
            val container = required<LinearLayoutCompat>(2131365463)
            required<ConstraintLayout>(2131365775)
            required<AppCompatImageView>(2131366243)
            // The inflated root must be a RelativeLayout, otherwise this cast throws.
            val root = adView as RelativeLayout
            ClickUtils.setOnClick(container, ViewCallback(this@FullNativeActivity, 14))
            // The inflated layout is wrapped in the ad container, and the ad's title, text, icon,
            // button, media and flag slots are assigned to the views found above.
            return NativeAdView(this@FullNativeActivity)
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
}
