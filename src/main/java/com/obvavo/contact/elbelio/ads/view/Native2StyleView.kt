/*
 * Hosts a native ad in an inflated container layout. showLoading makes the root and its
 * placeholder content visible, showAd removes the placeholder from layout, and hideAd removes the
 * root. The frame returned by getAdView is where the ad is placed.
 */
package com.obvavo.contact.elbelio.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.AdContainerBinding
import adview.AdViewContract

class Native2StyleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), AdViewContract {

    val binding = AdContainerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun showLoading() {
        binding.rootLayout.visibility = View.VISIBLE
        binding.adContent.rootLayout.visibility = View.VISIBLE
        binding.frameContainer.minimumHeight = 1
    }

    override fun showAd() {
        // Setting the root visible again here lets showAd bring the view back after hideAd.
        binding.rootLayout.visibility = View.VISIBLE
        binding.adContent.rootLayout.visibility = View.GONE
        binding.frameContainer.minimumHeight = 1
    }

    override fun hideAd() {
        binding.rootLayout.visibility = View.GONE
    }

    override fun getAdView(): ViewGroup {
        return binding.frameContainer
    }
}
