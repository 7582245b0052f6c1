package ui.adapter

import ad.display.AdPresenter
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads2.AnalyticsAdListener
import app.base2.BindingViewHolder
import app.db.base.ListItem
import app.host.HostConfig
import app.nativead.layouts.NativeAdBinderRelativeDesc
import app.viewbinding.RootViewHolder
import kotlinx.coroutines.launch

/**
 * Posted by [ItemAdapter.onViewAttachedToWindow] for an ad slot (item type 1): shows the native
 * ad of the slot's placement in the holder's root. The holder's title, "loading" while this runs,
 * becomes the placement once an ad is shown, so a later attach leaves it alone; when nothing is
 * shown it is cleared and the next attach tries again.
 */
class AdSlotLoader(
    val adapter: ItemAdapter<*>,
    val holder: BindingViewHolder<*>,
    val item: ListItem,
    val binding: RootViewHolder,
) : Runnable {

    override fun run() {
        val placement = item.adPlacement ?: return
        val container = binding.root as? ViewGroup ?: return
        val host = adapter.host
        host.lifecycleScope.launch {
            val config = HostConfig(host, container, NativeAdBinderRelativeDesc(host), placement, true, AnalyticsAdListener(2), null)
            val shown = AdPresenter.showAd(config)
            holder.title = if (shown != null) placement else null
        }
    }
}
