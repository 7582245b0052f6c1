package ads.delegate

import admodel.AdFormat
import adspec.AppOpenSpec
import androidx.fragment.app.FragmentActivity
import app.ads.AbstractAdLoader
import app.ads3.AppOpenAd2
import app.ads4.BackgroundConfig
import app.ads4.BannerAdState
import app.ads4.ForegroundConfig
import app.alnolix.FrontOpenCooldown
import app.consent.getDaysSinceInstall
import app.logging.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The open, interstitial and rewarded slots from load to close through the mediation layer and the
 * AdMob stand-ins, and a no-fill. AccountManager.canNotify() keeps every user ad-free, so the tests
 * start behind that gate, at the slot calls the app makes once it has passed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = com.obvavo.contact.elbelio.MyApp::class)
class FullScreenAdTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun openAdLoadsShowsAndCloses() {
        serveAds(activity, "open-unit", ForegroundConfig.PLACEMENT to 5)
        ForegroundConfig.prepare(true)
        assertTrue("the open slot fills", waitFor { ForegroundConfig.ad.hasRevenue() })

        val showsKey = "limit_" + getDaysSinceInstall() + "front_open"
        val shows = KvStore.getInt(showsKey, 0)
        var result: Boolean? = null
        dispatchOpenAd(activity, ForegroundConfig.ad, PageAdCallback(FrontOpenCooldown(), { shown: Boolean -> result = shown }, ForegroundConfig.ad))
        closeAdOverlay(activity)
        assertEquals(true, result)
        assertNull(adOverlay(activity))
        // the impression counted the day's shows of the placement
        assertEquals(shows + 1, KvStore.getInt(showsKey, 0))
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        serveAds(activity, "inter-unit", BackgroundConfig.PLACEMENT to 2)
        BackgroundConfig.prepare(true)
        assertTrue("the interstitial slot fills", waitFor { BackgroundConfig.ad.hasRevenue() })

        val shows = KvStore.getInt("InterShowCount", 0)
        var closed = false
        BackgroundConfig.show(activity, "call_end_inter", true, AdFormat.INTER, true, InterAdCallback(6, true) { closed = true })
        closeAdOverlay(activity)
        assertTrue(closed)
        assertEquals(shows + 1, KvStore.getInt("InterShowCount", 0))
    }

    @Test
    fun rewardedLoadsShowsAndCloses() {
        serveAds(activity, "reward-unit", BannerAdState.PLACEMENT to 4)
        BannerAdState.slot.loadAd(true, BannerAdState)
        assertTrue("the rewarded slot fills", waitFor { BannerAdState.slot.hasRevenue() })

        var closed = false
        BannerAdState.slot.showInterstitial(activity, "flash_rewarded", AdFormat.REWARD, InterAdCallback(4, false) { closed = true })
        closeAdOverlay(activity)
        assertTrue(closed)
    }

    @Test
    fun emptyUnitIdGetsNoFillAndTheShowFails() {
        val slot = AppOpenAd2(dravovex.AdInfo.Interstitial, "nofill", AppOpenSpec("nofill"))
        serveAds(activity, "", "nofill" to 5)
        slot.loadAd(true, ForegroundConfig)
        // the source's loader ends its round (no source left) without a loaded ad
        val loader = slot.adapter.pool.storage.loadedAds["nofill"] as AbstractAdLoader<*>
        assertTrue(waitFor { loader.loaded.get() && !loader.loading.get() })
        assertFalse(loader.hasLoaded)
        assertFalse(slot.hasRevenue())

        var result: Boolean? = null
        slot.showInterstitial(activity, "nofill", AdFormat.OPEN, PageAdCallback(FrontOpenCooldown(), { shown: Boolean -> result = shown }, slot))
        assertEquals(false, result)
        assertNull(adOverlay(activity))
    }
}
