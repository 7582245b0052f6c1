/*
 * Base RecyclerView adapter over LoadResult items that, as each view attaches, starts preparing
 * content for type-1 items. Each BindingViewHolder's title records that progress, and a task is
 * then posted on its binding's root view.
 */
package ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.marknum.model.LoadResult
import com.applovin.impl.f8_2

abstract class ItemAdapter(
    @JvmField val host: FragmentActivity,
    @JvmField val items: List<LoadResult>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: ((position: Int) -> Unit)? = null

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // A holder that is no longer bound reports NO_POSITION (-1), and indexing items with it
        // would throw.
        if (position != RecyclerView.NO_POSITION) {
            try {
                val resubId = items[position]
                val adContainer = holder.binding
                if (resubId.type == 1) {
                    kotlin.runCatching {
                        // "loading" marks a holder whose content is already being prepared
                        if (holder.title != resubId.id && holder.title != "loading") {
                            // Marking the holder before posting means that if it attaches again
                            // before the posted task runs, the "loading" check stops a second
                            // post.
                            holder.title = "loading"
                            adContainer.root.post(f8_2(this@ItemAdapter, holder, resubId, adContainer, 2))
                        }
                    }.onFailure(Throwable::printStackTrace)
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }
}
