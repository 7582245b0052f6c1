package app.base

import android.app.Activity
import androidx.recyclerview.widget.DiffUtil
import app.base2.BindingViewHolder

/** A [BaseAdapter] of mixed items whose rows are filled by [bindItem]; [onItemClick] hears a row's tap. */
abstract class BaseListAdapter(activity: Activity, diffCallback: DiffUtil.ItemCallback<Any>) :
    BaseAdapter<Any>(activity, diffCallback) {

    /** Told the tapped row's item and position. */
    @JvmField
    var onItemClick: ((Any, Int) -> Unit)? = null

    abstract fun bindItem(holder: BindingViewHolder<*>, item: Any, position: Int)

    final override fun bind(holder: BindingViewHolder<*>, item: Any, position: Int) = bindItem(holder, item, position)
}
