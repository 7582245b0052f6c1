/*
 * Hosts a native ad in an inflated content layout. showLoading shows the nav bar placeholder,
 * showAd hides it so only the ad remains, and hideAd collapses everything. Callers add ad views to
 * the container from getAdView.
 */
package com.obvavo.contact.elbelio.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ContentBinding
import adview.AdViewContract

class Native122View(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), AdViewContract {

    val binding = ContentBinding.inflate(LayoutInflater.from(context), this, true)

    override fun showLoading() {
        binding.root.visibility = View.VISIBLE
        binding.navBarInclude.rootLayout.visibility = View.VISIBLE
        binding.container.minimumHeight = 1
    }

    override fun showAd() {
        binding.root.visibility = View.VISIBLE
        binding.navBarInclude.rootLayout.visibility = View.GONE
        binding.container.minimumHeight = 1
    }

    override fun hideAd() {
        // Only the root is hidden, so the placeholder keeps its state until showLoading or showAd
        // runs again.
        binding.root.visibility = View.GONE
    }

    override fun getAdView(): ViewGroup {
        return binding.container
    }
}
