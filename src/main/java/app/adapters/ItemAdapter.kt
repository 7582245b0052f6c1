/*
 * Shows SelectionItem rows in a RecyclerView, each with an optional icon and a title whose colors
 * follow the item's selected flag. List updates are diffed by ItemDiffCallback, which matches rows
 * by itemId and rebinds a row only when its icon, text or selection changes. onCreateViewHolder
 * inflates a row, and ItemViewHolder binds its views once. onBindViewHolder then resets every view
 * on each bind, because holders are reused. Row clicks reach the UiCallback through
 * DispatchClickListener, with the item and 1.
 */
package app.adapters

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.helpers2.ViewUtils
import app.listeners.DispatchClickListener
import app.ui.actions.UiCallback
import app.ui.binding.IconTextBinding
import call.model.SelectionItem
import np.NPFog

class ItemAdapter(val host: FragmentActivity, val itemListener: UiCallback):
    ListAdapter<SelectionItem, ItemAdapter.ItemViewHolder>(
    ItemDiffCallback()
) {

    override fun onBindViewHolder(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position)!!
        val itemAction = itemListener
        val binding = holder.binding
        val context = binding.rootLayout.context

        binding.rootLayout.setBackgroundResource(2131232705)

        // Text and icon colors are chosen separately, so a selected row uses one shared color
        // while an unselected row gets distinct text and icon colors.
        val theselectedTextColor = context.resources.getColor(
            if (item.selected) 2131100825 else 2131101712, context.theme
        )
        val unSelectedIconColor = context.resources.getColor(
            if (!item.selected) 2131101715 else 2131100825, context.theme
        )

        binding.titleText.setText(item.textResId)
        binding.titleText.setTextColor(theselectedTextColor)

        binding.iconView.also {

            // Both branches set the title margin, since a recycled holder keeps the previous row's
            // layout params. Without an icon, the margin of 0 pulls the title to the row's start.
            if(item.imageResId == null) {
                it.setVisibility(View.GONE)

                val margin = (binding.titleText.getLayoutParams() as ViewGroup.MarginLayoutParams)
                margin.setMarginStart(0)
                binding.titleText.setLayoutParams(margin)
                return@also
            }

            val margin = (binding.titleText.getLayoutParams() as ViewGroup.MarginLayoutParams)
            margin.setMarginStart(context.resources.getDimensionPixelSize(2131166933))
            binding.titleText.setLayoutParams(margin)

            it.setVisibility(View.VISIBLE)
            it.setImageResource(item.imageResId)
        }
        // The tint is applied even when the icon is hidden.
        binding.iconView.setColorFilter(
            unSelectedIconColor,
            PorterDuff.Mode.SRC_IN
        )
        ViewUtils.setVisible(binding.arrowIcon, item.selected)
        // The listener is replaced on each bind, so clicks carry the item now shown rather than an
        // earlier one.
        binding?.rootLayout?.setOnClickListener(
            DispatchClickListener(
                itemAction, item, 1)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = this.host.getLayoutInflater()
            .inflate(
                NPFog.d(2145598622),
                parent, false
            )
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val binding: IconTextBinding = IconTextBinding.bind(itemView)
    }

    class ItemDiffCallback: DiffUtil.ItemCallback<SelectionItem>() {

        override fun areContentsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean {
            return oldItem.imageResId == newItem.imageResId
                    && oldItem.textResId == newItem.textResId
                    && oldItem.selected == newItem.selected
        }

        /**
         * Identity comes from itemId alone, so an edited item with the same itemId is updated in
         * place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }
    }
}
