package com.obvavo.contact.elbelio.function.splash

import app.alnolix.FrontOpenCooldown
import dravovex.DravoVex
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseSplashActivity
import com.google.gson.internal.AdSkipFlag
import app.ui.binding.ProgressItemBinding2
import app.splash.loadSplashAd
import app.dispatch.BindingFactory
import kotlinx.coroutines.launch
import viewmodel.SplashViewModel

/**
 * Transparent activity that shows an ad when the app comes back to the foreground.
 * It finishes right away when the cooldown policy or AdSkipFlag rules the ad out.
 */
class ForegroundAdActivity :
    BaseSplashActivity<SplashViewModel, ProgressItemBinding2>(BindingFactory(6) as (android.view.LayoutInflater) -> ProgressItemBinding2),
     DravoVex {

    @JvmField
    val dravoVex: FrontOpenCooldown = FrontOpenCooldown()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Custom enter transition
        overridePendingTransition(
            2130772050,
            2130772052
        )
        // The enter transition is set before super.onCreate so it applies to this activity's
        // opening.
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        // The exit transition is set after super.finish() so that it replaces the default close
        // animation.
        super.finish()
        // Override the transition animation when the activity finishes
        overridePendingTransition(2130772052, 2130772051)
    }

    override fun initData() {
        // The ad is skipped when the policy reports isAvailable() or AdSkipFlag.isSet() is true; finish()
        // then plays the exit transition straight away.
        if (dravoVex.isAvailable() || AdSkipFlag.isSet()) {
            finish()
            return
        }

        lifecycleScope.launch { loadSplashAd() }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
