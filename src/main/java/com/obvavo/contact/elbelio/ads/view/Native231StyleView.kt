/*
 * Hosts a native ad in an inflated frame. Its card placeholder shows while loading and is hidden
 * through ViewUtils once the ad is shown, and hideAd hides the whole root the same way. The ad is
 * added to the container that getAdView returns.
 */
package com.obvavo.contact.elbelio.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.helpers2.ViewUtils
import app.ui.binding.AdFrameBinding
import adview.AdViewContract

class Native231StyleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), AdViewContract {

    val binding = AdFrameBinding.inflate(LayoutInflater.from(context), this, true)

    override fun showLoading() {
        binding.rootLayout.visibility = View.VISIBLE
        binding.adContent.rootCard.visibility = View.VISIBLE
        // Gives the still-empty ad container a one-pixel minimum height.
        binding.adContainer.minimumHeight = 1
    }

    override fun showAd() {
        binding.rootLayout.visibility = View.VISIBLE
        ViewUtils.hide(binding.adContent.rootCard)
        binding.adContainer.minimumHeight = 1
    }

    override fun hideAd() {
        ViewUtils.hide(binding.rootLayout)
    }

    override fun getAdView(): ViewGroup {
        return binding.adContainer
    }
}
