/*
 * Moves the holder's banner into the given container. It detaches the banner from any current
 * parent, shows it, then adds it at full width, with a height taken from holder.width as dp and
 * scaled to pixels by the system display density.
 */
package app.ads

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup

class BannerAttachTask(
    private val holder: TradPlusBannerAd,
    private val container: ViewGroup
) {
    fun attach() {
        val parentView = holder.banner?.parent
        val host = parentView as? ViewGroup
        // Android throws IllegalStateException when a view that still has a parent is added again,
        // so the banner must leave its old parent first.
        if (host != null) host.removeView(holder.banner)
        //显示Banner广告
        holder.banner?.showAd()
        val bar =  holder.banner
        val w = ViewGroup.LayoutParams.MATCH_PARENT
        val raw = holder.width.toFloat()
        val dm = Resources.getSystem().displayMetrics
        val pxHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, raw, dm
        ).toInt()
        val params = ViewGroup.LayoutParams(w, pxHeight)
        container.addView(bar, params)
    }
}
