package app.base

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are made by [inflaters] and filled by [binders], both keyed by view
 * type (each inflater and binder pair shares a key). Items are handed in through [differ].
 */
open class BaseListView<T>(
    @JvmField val activity: FragmentActivity,
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** View type -> makes the row holder for the parent view. */
    @JvmField
    val inflaters: MutableMap<Int, (ViewGroup) -> Any?> = HashMap()

    /** View type -> fills the row holder with its item. */
    @JvmField
    val binders: MutableMap<Int, (RecyclerView.ViewHolder, T) -> Any?> = HashMap()

    /** Holds the current items; submitList diffs them off the main thread. */
    @JvmField
    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = inflaters[viewType] ?: throw IllegalStateException("no inflater for view type $viewType")
        return inflate(parent) as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[holder.itemViewType]?.invoke(holder, differ.currentList[position])
    }
}
