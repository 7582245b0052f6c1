package ads.delegate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdConfigManager
import app.ads2.AnalyticsAdListener
import app.ads4.AdBannerLoader
import app.ads4.AdSlots
import app.ads4.NativeAdViewProvider
import app.alnolix.FrontOpenCooldown
import app.nativead.NativeAdContainer
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.ads.activity.NativeOpenActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FeatureState

/**
 * The banner slot in a host's container (AdBannerLoader, as the banner delegates call it) and the
 * native slot on its own screen (NativeOpenActivity), through the config the app loads at start and
 * the AdMob stand-ins; behind the canNotify() gate like FullScreenAdTest, but for the splash's
 * preload of the native slot, which no gate holds back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = com.obvavo.contact.elbelio.MyApp::class)
class InlineAdTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        settleAdConfig()
    }

    @Test
    fun bannerLoadsIntoItsContainerAndIsDestroyed() {
        AdSlots.bannerSlot.loadAd(true, AdSlots)
        assertTrue("the banner slot fills", waitFor { AdSlots.bannerSlot.hasRevenue() })

        val container = FrameLayout(activity).also { activity.setContentView(it) }
        var shown: String? = null
        val listener = object : AnalyticsAdListener(1) {
            override fun onShow(placement: String) { shown = placement }
        }
        val banner = AdBannerLoader.loadBanner(activity, container, object : NativeAdViewProvider {
            override fun createNativeAdView() = NativeAdContainer(activity)
        }, "home_banner", false, listener)
        assertTrue(waitFor { container.childCount > 0 && shown != null })
        assertEquals("home_banner", shown)
        banner!!.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, container.childCount)
    }

    /** The splash, the app's launcher screen, preloads the native slot; the open-ad dispatch then shows it. */
    @Test
    fun nativeSlotPreloadedByTheSplashShowsOnItsScreenAndClosesFromIt() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue("the native slot fills", waitFor { FeatureState.ad.hasRevenue() })
        // the ad server (stand-in) answered too: its config is kept, no refresh is due
        assertTrue(waitFor { !AdConfigManager.needsRefresh(activity) })

        var result: Boolean? = null
        dispatchOpenAd(activity, FeatureState.ad, PageAdCallback(FrontOpenCooldown(), { shown: Boolean -> result = shown }, FeatureState.ad))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NativeOpenActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(NativeOpenActivity::class.java, intent).setup().get()
        val container = screen.findViewById<ViewGroup>(R.id.container)!!
        assertTrue("the native ad is rendered", waitFor { container.childCount > 0 })
        screen.findViewById<View>(R.id.titleText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(true, result)
    }
}
