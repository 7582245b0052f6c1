package ads.delegate

import admodel.AdFormat
import adspec.AppOpenSpec
import androidx.fragment.app.FragmentActivity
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
 * The open, interstitial and rewarded slots from load to close through the mediation layer, the
 * config the app loads at start and the AdMob stand-ins, and a placement the config has no layer
 * for. AccountManager.canNotify() keeps every user ad-free, so the tests start behind that gate, at
 * the slot calls the app makes once it has passed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = com.obvavo.contact.elbelio.MyApp::class)
class FullScreenAdTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        settleAdConfig()
    }

    @Test
    fun openAdLoadsShowsAndCloses() {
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
        BannerAdState.slot.loadAd(true, BannerAdState)
        assertTrue("the rewarded slot fills", waitFor { BannerAdState.slot.hasRevenue() })

        var closed = false
        BannerAdState.slot.showInterstitial(activity, "flash_rewarded", AdFormat.REWARD, InterAdCallback(4, false) { closed = true })
        closeAdOverlay(activity)
        assertTrue(closed)
    }

    @Test
    fun aPlacementWithoutALayerGetsNoAdAndTheShowFails() {
        val slot = AppOpenAd2(dravovex.AdInfo.Interstitial, "unlisted", AppOpenSpec("unlisted"))
        slot.loadAd(true, ForegroundConfig)
        // the app's config has no layer for it: the pool makes no loader
        val loaders = slot.adapter.pool.storage.loadedAds
        assertTrue(loaders.containsKey("unlisted") && loaders["unlisted"] == null)
        assertFalse(slot.hasRevenue())

        var result: Boolean? = null
        slot.showInterstitial(activity, "unlisted", AdFormat.OPEN, PageAdCallback(FrontOpenCooldown(), { shown: Boolean -> result = shown }, slot))
        assertEquals(false, result)
        assertNull(adOverlay(activity))
    }
}
