package app.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.base2.BindingViewHolder
import app.viewbinding.RootViewHolder

/**
 * A list adapter over view bindings: [createViewHolder] makes a row's binding, [bind] fills it with
 * the row's item. Items are handed in with submitList and compared by the diff callback.
 */
abstract class BaseAdapter<T : Any>(activity: Activity, diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<*>>(diffCallback) {

    /** The screen the rows are shown on. */
    val context: Context = activity

    /** A new row binding, not yet attached to [parent]. */
    abstract fun createViewHolder(parent: ViewGroup): RootViewHolder

    abstract fun bind(holder: BindingViewHolder<*>, item: Any, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder(createViewHolder(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        bind(holder, getItem(position), position)
    }
}
