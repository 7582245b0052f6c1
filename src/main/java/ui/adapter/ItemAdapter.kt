/*
 * A base RecyclerView adapter over a fixed list of ListItem rows that starts filling an ad slot
 * when a row of item type 1 is attached to the window.
 */
package ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.marknum.model.LoadResult
import app.db.base.ListItem

abstract class ItemAdapter<T : ListItem>(
    @JvmField val host: FragmentActivity,
    @JvmField val items: List<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: ((position: Int) -> Unit)? = null

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Precondition: every holder passed here must be a BindingViewHolder. This cast sits
        // outside the try, so any other holder type throws.
        holder as BindingViewHolder<*>
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            try {
                val resubId = items[position]
                val adContainer = holder.binding
                if (resubId.itemType == 1) {
                    kotlin.runCatching {
                        // "loading" marks a holder whose content is already being prepared
                        if (holder.title != resubId.adPlacement && holder.title != "loading") {
                            // Set before posting, so that if the same holder is attached again
                            // before the loader runs, it skips posting a second loader.
                            holder.title = "loading"
                            adContainer.root.post(AdSlotLoader(this@ItemAdapter, holder, resubId, adContainer))
                        }
                    }.onFailure(Throwable::printStackTrace)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
