package com.obvavo.contact.elbelio.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.RelativeLayoutBinding
import adview.AdViewContract

class NativeOrBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), AdViewContract {

    /**
     * The form the dialog builders call (recovered from the compiled default-arguments call): the
     * trailing value is that call's mask of defaulted arguments, so the view is built as with
     * (context, attrs).
     */
    constructor(context: Context, attrs: AttributeSet?, defaultsMask: Int) : this(context, attrs)

    val binding = RelativeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the empty-item placeholder over the ad slot until showAd is called.
     */
    override fun showLoading() {
        binding.rootLayout.visibility = View.VISIBLE
        binding.emptyItemBinding.rootLayout.visibility = View.VISIBLE
        // Keeps the actions layout at least one pixel tall even before an ad view is added.
        binding.actionsLayout.minimumHeight = 1
    }

    override fun showAd() {
        binding.rootLayout.visibility = View.VISIBLE
        // GONE, not INVISIBLE, so the placeholder takes no space beside the ad.
        binding.emptyItemBinding.rootLayout.visibility = View.GONE
        binding.actionsLayout.minimumHeight = 1
    }

    /**
     * Only the root is hidden; the placeholder keeps its state until the next showLoading or
     * showAd.
     */
    override fun hideAd() {
        binding.rootLayout.visibility = View.GONE
    }

    /**
     * The ad is placed in actionsLayout, the same view given the minimum height above.
     */
    override fun getAdView(): ViewGroup {
        return binding.actionsLayout
    }
}
