/*
 * Binds a list of contacts, which may be mixed with ad slots, to RecyclerView rows, choosing the
 * layout from each entry's viewType. Contact rows show the name highlighted against query, and an
 * avatar taken from a URL, built from the name, or a fallback icon. A row also shows a section
 * header when its section differs from the previous row's, and the first phone number while a
 * search is active. query and showNumber are read at bind time, so callers must refresh the
 * adapter after changing them. Each contact card gets a ClickCallback built from this adapter and
 * the row's position.
 */
package app.contact.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvavo.contact.elbelio.R
import app.base2.BindingViewHolder
import app.db.model.ContactInfo
import app.contact.avatarUrl
import app.contact.rawNumber
import app.contact.section
import app.helpers.DrawableCache
import app.helpers2.MessageTextUtils
import app.listeners.ClickUtils
import app.ui.binding.LayoutContactItemBinding
import app.ui.binding.Native6AdBinding
import app.db.base.ListItem
import com.bumptech.glide.Glide
import ui.adapter.ItemAdapter

class ContactListAdapter(
    fab: FragmentActivity,
    contacts: List<ContactInfo>,
) : ItemAdapter<ContactInfo>(fab, contacts) {

    /**
     * Every count, view-type and bind lookup in this class indexes this list, ad entries included.
     */
    val contacts: List<ContactInfo> = contacts

    /** The screen the rows are inflated for. */
    val activity: FragmentActivity
        get() = host

    override fun getItemCount() = contacts.size

    /**
     * 0 inflates LayoutContactItemBinding; any other value inflates Native6AdBinding.
     */
    override fun getItemViewType(position: Int) = contacts[position].viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = LayoutContactItemBinding.inflate(
                activity.getLayoutInflater(),
                parent,
                false
            )
            return BindingViewHolder(binding)
        } else {
            val binding = Native6AdBinding.inflate(activity.getLayoutInflater(), parent, false)
            return BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only contact rows are filled here; an ad binding matches no branch and is left as
        // inflated.
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is LayoutContactItemBinding) {
            val contact = contacts[position]
            val typedBinding = LayoutContactItemBinding::class.java.cast(binding)
            val itemBinding = typedBinding
            // The position is captured when the row is bound, so the callback holds the index from
            // the latest bind.
            val clickListener = ClickCallback(
                this,
                position
            )
            ClickUtils.setOnClick(itemBinding.cardLayout, clickListener)
            val displayName: String = contact.displayName()
            var title: CharSequence = displayName
            val context = activity
            // An empty query leaves the name plain; otherwise the matches are coloured with
            // colorPrimary.
            if (query.length != 0) {
                val color = context.getColor(R.color.colorPrimary)
                title = MessageTextUtils.highlightMatches(color, displayName, query)
            }
            itemBinding.titleText.setText(title)
            val avatarView = itemBinding.avatarImage
            // A non-empty avatarUrl is loaded by Glide and cropped to a circle, with
            // default_avatar shown if the load fails; anything thrown while starting the load is
            // printed and the view is left unchanged.
            if (contact.avatarUrl.length > 0) {
                val srcObject = contact.avatarUrl
                var createdObject: Any? = srcObject
                try {
                    var placeholder: Int
                    if (srcObject.length == 0) {
                        placeholder = R.drawable.default_avatar
                        createdObject = Integer.valueOf(placeholder)
                    }
                    Glide.with(context).load(createdObject).error(R.drawable.default_avatar).circleCrop().into(avatarView)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else if (contact.displayName().length > 0) {
                val coloredText = MessageTextUtils.buildColoredText(contact.displayName(), true)
                avatarView.setImageDrawable(coloredText)
            } else {
                val drawable = DrawableCache.getCachedDrawable(context, R.drawable.ic_two_people)
                avatarView.setImageDrawable(drawable)
            }
            val sectionText = itemBinding.valueText
            // Example: sections A, A, B show a header at positions 0 and 2 and hide it at 1; the
            // position == 0 test runs first, so position - 1 is never read at the top of the list.
            if (position == 0 || contacts[position].section != contacts[position - 1].section) {
                sectionText.setVisibility(View.VISIBLE)
                sectionText.setText(contact.section)
            } else {
                sectionText.setVisibility(View.GONE)
            }

            // The number line appears only when showNumber is on and a query is present, and it
            // shows only the first number; in every other case the subtitle is hidden so a
            // recycled row does not keep an earlier number.
            if (showNumber && query.length > 0) {
                val phoneNumber = contact.phoneNumbers.firstOrNull()
                if (phoneNumber != null) {
                    val subtitleText = itemBinding.subtitleText
                    subtitleText.setVisibility(View.VISIBLE)
                    val value = phoneNumber.value
                    var number: CharSequence = value
                    if (query.length != 0) {
                        val color = context.getColor(R.color.colorPrimary)
                        number = MessageTextUtils.highlightMatches(color, value, query)
                    }
                    subtitleText.setText(number)
                } else {
                    val subtitleText = itemBinding.subtitleText
                    subtitleText.setVisibility(View.GONE)
                }
                return
            } else {
                val subtitleText = itemBinding.subtitleText
                subtitleText.setVisibility(View.GONE)
                return
            }
        }
    }

    /** Told the position of a tapped contact row (see [ClickCallback]). */
    @JvmField
    var onItemClick: ((Int) -> Any?)? = null

    /**
     * Used together with query to show matched numbers under names.
     */
    var showNumber = false

    /**
     * Empty means no search: names are not highlighted and numbers stay hidden.
     */
    var query: String = ""

}

/** The row kind of a list entry: 0 a contact, otherwise an ad slot (see [ListItem.itemType]). */
private val ListItem.viewType: Int
    get() = itemType
