/*
 * Adds tap selection and drag-range selection to a ListAdapter, using keys that subclasses derive
 * from positions. While a selection exists, a tap toggles the item; otherwise the tap goes to
 * onItemClick. A drag-select start selects the item and passes its position to the recycler view;
 * if an earlier anchor exists, it also fills every row between the two. updateSelection adds or
 * removes keys and rebinds the list, and notifySelectionChanged recomputes hasSelection and
 * reports the count. hasSelection therefore changes only after a notifying call. A rebind carrying
 * a SelectionPayload only refreshes the row's selected state.
 */
package com.obvavo.contact.elbelio.views.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.msg.thread.ThreadAttachmentActions
import app.msg.thread.ThreadBlockToggle
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import selection.SelectionPayload
import kotlin.math.max
import kotlin.math.min

abstract class BaseSelectionAdapter<T>(
    @JvmField val activity: ThreadActivity,
    val recyclerView: MyRecyclerView,
    diffCallback: DiffUtil.ItemCallback<T>,
    val onItemClick: ThreadAttachmentActions,
    val onSelectionCountChanged: ThreadBlockToggle
) : ListAdapter<T, BaseSelectionAdapter<T>.SelectionViewHolder>(diffCallback as DiffUtil.ItemCallback<T>),
    MyRecyclerView.DragSelectable {

    val inflater: LayoutInflater = activity.layoutInflater

    /**
     * Keeps selection keys in insertion order and ignores duplicates, so items that share a key
     * select together.
     */
    val selectedIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Holds the position of the last drag-select start, or -1 when there is none. A tap resets it,
     * so a range fill happens only between consecutive drag starts.
     */
    private var anchorPosition = -1
    @JvmField var hasSelection = false

    lateinit var onClearCallback: () -> Unit

    protected abstract fun getSelectionKey(position: Int): Int?
    protected abstract fun getAdapterPositionOf(id: Int): Int
    protected abstract fun getSelectableItemCount(): Int
    protected abstract fun canSelect(position: Int): Boolean

    inner class SelectionViewHolder(private val adapter: BaseSelectionAdapter<T>, view: View) : RecyclerView.ViewHolder(view) {

        fun onItemTapped(itemId: T) {
            if (adapter.hasSelection) {
                val pos = adapterPosition
                val id = adapter.getSelectionKey(pos)
                val isSelected = adapter.selectedIds.contains(id)
                adapter.updateSelection(!isSelected, pos, true)
            } else {
                adapter.onItemClick(itemId)
            }
            adapter.anchorPosition = -1
        }

        fun onDragSelectStart() {
            val pos = adapterPosition
            adapter.updateSelection(true, pos, true)
            adapter.recyclerView.setDragSelectActive(pos)

            // With anchor 3 and a drag start at 7, rows 3 to 7 are selected. Rows that are already
            // selected are skipped by updateSelection, and one notification covers the whole
            // range.
            if (adapter.anchorPosition != -1) {
                val from = min(adapter.anchorPosition, pos)
                val to = max(adapter.anchorPosition, pos)
                for (i in from..to) {
                    adapter.updateSelection(true, i, false)
                }
                adapter.notifySelectionChanged()
            }

            adapter.anchorPosition = pos
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateSelection(select: Boolean, position: Int, notify: Boolean) {
        // canSelect is checked only when selecting, so deselecting any position that has a key
        // always goes ahead. A null key returns without change.
        if (select && !canSelect(position)) return
        val id = getSelectionKey(position) ?: return
        val alreadySelected = selectedIds.contains(id)
        // Returns early when the state already matches, so repeated range fills cause no rebind or
        // callback.
        if ((select && alreadySelected) || (!select && !alreadySelected)) return

        if (select) selectedIds.add(id) else selectedIds.remove(id)

        // Rebinds every row on each change, including every step of a range fill.
        notifyDataSetChanged()

        if (notify) {
            notifySelectionChanged()
        }
        val currentSelectedCount = selectedIds.size
        // Reaching zero reports 0 even when notify is false, but hasSelection stays as it was
        // until notifySelectionChanged runs.
        if (currentSelectedCount == 0) {
            onSelectionCountChanged(0)
        }
    }

    fun clearSelection() {
        // Iterates over a copy because updateSelection removes from selectedIds. Keys with no
        // current position are dropped by the clear below.
        val selectedCopy = LinkedHashSet(selectedIds)
        for (id in selectedCopy) {
            val position = getAdapterPositionOf(id)
            if (position != -1) {
                updateSelection(false, position, false)
            }
        }
        selectedIds.clear()
        anchorPosition = -1
        notifySelectionChanged()
    }

    protected open fun notifySelectionChanged() {
        val totalItems = getSelectableItemCount()
        // The count is capped at the selectable total, so 5 stored keys with 3 selectable items
        // reports 3.
        val selectedCount = minOf(selectedIds.size, totalItems)
        hasSelection = selectedCount > 0
        onSelectionCountChanged(selectedCount)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.firstOrNull()
        // Only the first payload is checked. A SelectionPayload updates isSelected without a full
        // bind, and anything else falls back to the normal bind.
        if (payload is SelectionPayload) {
            holder.itemView.isSelected = selectedIds.contains(getSelectionKey(position))
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
