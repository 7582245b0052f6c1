/*
 * Binds FrequentlyUsedContactsEntity rows into ImageTextDividerBinding views for a list adapter.
 * Its diff callback identifies a row by contact name and phone number. Type 2 entries show their
 * number, and every other type shows a fixed text with an add icon.
 */
package app.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseListAdapter
import app.base2.BindingViewHolder
import app.binding.ContactActionFunction
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.ui.binding.ImageTextDividerBinding
import app.viewbinding.RootViewHolder
import com.obvavo.contact.elbelio.R
import entity.FrequentlyUsedContactsEntity
import np.NPFog

class PhoneBgAdapter2(
    activity: Activity,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : BaseListAdapter(activity, diffCallback) {
    companion object {
        /**
         * Both methods cast without checking, so any other item type throws ClassCastException.
         * Identity needs equal contact names (two nulls count as equal) and equal numbers, while
         * contents compare with equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                val f = oldItem as FrequentlyUsedContactsEntity
                val l = newItem as FrequentlyUsedContactsEntity
                val a = f.contact?.name == l.contact?.name
                val b = f.phoneNumber == l.phoneNumber
                return a && b
            }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean {
                val f = oldItem as FrequentlyUsedContactsEntity
                val l = newItem as FrequentlyUsedContactsEntity
                return f == l
            }
        }
    }

    override fun bindItem(
        holder: BindingViewHolder<*>,
        item: Any,
        position: Int,
    ) {
        val f = item as FrequentlyUsedContactsEntity
        val binding = holder.binding as ImageTextDividerBinding

        // The divider shows only on the last row: with 3 items, only position 2 shows it.
        ViewUtils.setVisible(binding.divider, position == itemCount - 1)
        ClickUtils.setOnClick(binding.root, ViewBindingFunction(0))
        ClickUtils.setOnClick(
            binding.icon,
            ContactActionFunction(1, holder, this),
        )

        // Only type 2 counts as a stored number. Any other value, including unknown ones, falls
        // through to the add-contact look.
        when (f.type) {
            2 -> {
                binding.text.text = f.phoneNumber
                binding.icon.setImageResource(R.drawable.im_ft_contacts)
            }

            else -> {
                binding.text.text = context.getString(NPFog.d(2147299814))
                binding.icon.setImageResource(R.drawable.im_ft_contacts_add)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RootViewHolder = run {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ImageTextDividerBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(NPFog.d(2145598690), parent, false),
        )
    }
}
