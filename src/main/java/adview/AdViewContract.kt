package adview

import android.view.ViewGroup

/**
 * A view that hosts one ad slot: it shows a placeholder while loading, the ad once one is bound,
 * or nothing; the ad view itself is added to getAdView().
 */
interface AdViewContract {
    fun showLoading()

    fun showAd()

    fun hideAd()

    /** The container that receives the rendered ad view. */
    fun getAdView(): ViewGroup

    /** Drops the rendered ad when its holder goes away: the container is emptied and the slot hidden. */
    fun release() {
        getAdView().removeAllViews()
        hideAd()
    }
}
