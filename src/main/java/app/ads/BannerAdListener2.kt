/*
 * Passes the banner AdView's events on to its BannerAdController2 and records the bid value for
 * the ad unit. On load it takes the loaded adapter's source id and reports the higher of the
 * controller's percent and the unit's base price. It then notifies the controller and starts an
 * impression report coroutine. The clicked flag is set on click and cleared on impression, close
 * and open, so an open that comes right after a click is not counted again. Impressions that
 * arrive before the controller is shown are deferred through showPending.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Listener for the banner events of BannerAdController2.
 */
class BannerAdListener2(
    private val self: BannerAdController2,
    private val adUnitId: String
) : AdListener() {
    
    var clicked = false
    
    override fun onAdLoaded() {
        super.onAdLoaded()
        
        val responseInfo = self.adView?.responseInfo
        val loadedAdapter = responseInfo?.loadedAdapterResponseInfo
        self.adUnit = loadedAdapter?.adSourceId ?: ""
        
        val basePrice = PriceCalculator.priceFor(adUnitId)
        val remotePercent = self.percent
        
        // A percent above this tiny threshold counts as set. For example, percent 0.5 with base
        // price 0.3 reports 0.5. Percent 0 with base price 0.3 falls to the next branch and
        // reports 0.3.
        if (remotePercent > 0.000000001) {
            MetricStore.setMaxValue(remotePercent, adUnitId)
            self.defaultPercent = MediationUtils.roundPrice(self.percent)
            
            if (self.percent > basePrice) {
                self.reportPrice(self.percent)
            } else {
                self.reportPrice(basePrice)
            }
        } else if (basePrice > 0.000000001) {
            self.reportPrice(basePrice)
        }
        
        val placementCode = AdUtils.getPlacementCode(self.adUnit)
        self.setPlacementCode(placementCode)
        self.notifyLoaded()
        
        self.adView?.let { adView ->
            val code = AdUtils.getPlacementCode(self.adUnit)
            // runCatching swallows any failure to launch the report, so the load callback still
            // finishes.
            runCatching {
                GlobalScope.launch(block = ImpressionReportCoroutine(adView, AdFormat.TYPE_BANNER, self.placement, code, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
    
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        
        val remotePercent = self.percent
        // On failure the percent is stored with setValue, while on load it goes through
        // setMaxValue.
        if (remotePercent > 0.000000001) {
            MetricStore.setValue(remotePercent, adUnitId)
        }
        self.notifyLoadFailed(error.code, error.message)
    }
    
    override fun onAdImpression() {
        super.onAdImpression()
        clicked = false
        
        // If the controller is not shown yet, the impression is held back as showPending instead
        // of being reported.
        if (self.shown) {
            self.notifyImpression()
        } else {
            self.showPending = true
        }
    }
    
    override fun onAdClicked() {
        super.onAdClicked()
        clicked = true
        self.notifyClicked()
    }
    
    override fun onAdClosed() {
        super.onAdClosed()
        clicked = false
        self.notifyClosed()
    }
    
    override fun onAdOpened() {
        super.onAdOpened()
        // An open that follows a click was already reported
        if (!clicked) {
            self.notifyClicked()
        }
        clicked = false
    }
}
