package ads.delegate

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import dravovex.AdSlot
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the loads go on in the background, until [check] holds (at most ~10 s). */
internal fun waitFor(check: () -> Boolean): Boolean {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Lets the ad config's first refresh from the ad server (stand-in) land before a test's loads. The refresh clears and
 * refills the placements that a load looks up on another thread, and a lookup in between finds no layer for its slot.
 */
internal fun settleAdConfig() {
    val manager = AdManager.cacheManager!!
    manager.loadAndNotify(RuntimeEnvironment.getApplication(), null)
    assertTrue("the ad config refresh ends", waitFor { !manager.loading.get() })
}

/** The stand-ins' full-screen placeholder over [activity], if shown. */
internal fun adOverlay(activity: FragmentActivity): TextView? {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TextView>()
        .firstOrNull { it.text == "Ad (tap to close)" }
}

internal fun closeAdOverlay(activity: FragmentActivity) {
    assertTrue("the ad covers the screen", waitFor { adOverlay(activity) != null })
    adOverlay(activity)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** What AdOpenDispatcher does once the open ad is due: shows the chosen slot from the page's lifecycle. */
@Suppress("UNCHECKED_CAST")
internal fun dispatchOpenAd(activity: FragmentActivity, slot: AdSlot<*>, callback: PageAdCallback) {
    activity.lifecycleScope.launchWhenStarted(
        DispatchNextAdCoroutine(slot, activity, "front_open", callback, null) as suspend CoroutineScope.() -> Unit
    )
}
